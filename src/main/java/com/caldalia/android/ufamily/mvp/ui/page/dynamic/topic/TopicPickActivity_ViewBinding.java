/*
 * Binds TopicPickActivity's refresh layout, list and search field from a layout and routes taps on
 * the back container to onBackClick. unbind clears them again and may be called only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic;

import com.caldalia.android.ufamily.R;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicPickActivity_ViewBinding implements Unbinder {
  private TopicPickActivity activity;

  /**
   * Kept only so that unbind can remove the listener installed below.
   */
  private View backButton;

  @UiThread
  public TopicPickActivity_ViewBinding(TopicPickActivity activity, View source) {
    this.activity = activity;
    View view;
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    activity.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.container_left, "method 'onBackClick'");
    backButton = view;
    // Debounced, so quick repeat taps trigger a single back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onBackClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TopicPickActivity target = this.activity;
    // A second unbind finds the reference already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.etSearch = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
