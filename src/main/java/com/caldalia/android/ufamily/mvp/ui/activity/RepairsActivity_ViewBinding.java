/*
 * Binds RepairsActivity's top bar, tab strip and pager fields to the views with matching ids in
 * the given source. unbind clears those three fields and throws IllegalStateException if it is
 * called a second time.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RepairsActivity_ViewBinding implements Unbinder {
  private RepairsActivity target;

  @UiThread
  public RepairsActivity_ViewBinding(RepairsActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, when the id is absent from source or the view has a
    // different type.
    target.qtbTitle = Utils.findRequiredViewAsType(source, R.id.qtb_title, "field 'qtbTitle'", QMUITopBar.class);
    target.miIndicator = Utils.findRequiredViewAsType(source, R.id.mi_tab, "field 'miIndicator'", MagicIndicator.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairsActivity target = this.target;
    // Null target means unbind already ran, so the second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qtbTitle = null;
    target.miIndicator = null;
    target.vpContainer = null;
  }
}
