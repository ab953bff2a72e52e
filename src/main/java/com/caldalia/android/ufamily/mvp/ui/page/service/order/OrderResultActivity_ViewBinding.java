/*
 * Binds OrderResultActivity's title, result image, result text and message views from the source
 * view, and wires three click targets. Back calls onBackClick, while the main and detail buttons
 * both call onBtnClick with the clicked view, which switches on its id. unbind clears the four
 * view fields and detaches all three listeners, and it throws if called a second time.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  private View viewBack;

  private View viewMain;

  private View viewDetail;

  @UiThread
  public OrderResultActivity_ViewBinding(final OrderResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // The back control has no field on the activity, so the view is kept only here so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main, "method 'onBtnClick'");
    viewMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onBtnClick tell the main button from the detail button by id.
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'onBtnClick'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderResultActivity target = this.target;
    // target doubles as the bound flag, becoming null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvMsg = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMain.setOnClickListener(null);
    viewMain = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}
