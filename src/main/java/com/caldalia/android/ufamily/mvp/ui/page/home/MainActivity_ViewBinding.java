/*
 * Binds MainActivity.mMainBottomBnve to the mainBottomBnve view, failing if the view is absent or
 * not a BottomNavigationViewEx, and clears the field on unbind. A second unbind throws, because
 * target is already null.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.caldalia.android.ufamily.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
    this.target = mainActivity;
    mainActivity.mMainBottomBnve = Utils.findRequiredViewAsType(view, R.id.mainBottomBnve, "field 'mMainBottomBnve'", BottomNavigationViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity mainActivity = this.target;
    if (mainActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      // After this, any use of the bar in MainActivity would meet null.
      mainActivity.mMainBottomBnve = null;
    }
  }
}
