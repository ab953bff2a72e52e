/*
 * Binds the nine views and two click handlers of OrderEvaluateEditActivity and releases them in
 * unbind. The constructor looks up each view in the inflated tree and assigns it to the matching
 * activity field. unbind nulls the same fields and detaches both listeners, and it can run only
 * once per binding.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.order.CustomRatingBar;

public class OrderEvaluateEditActivity_ViewBinding implements Unbinder {
  private OrderEvaluateEditActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public OrderEvaluateEditActivity_ViewBinding(final OrderEvaluateEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.mRatingBar01 = Utils.findRequiredViewAsType(source, R.id.mRatingBar_01, "field 'mRatingBar01'", CustomRatingBar.class);
    target.mRatingBar02 = Utils.findRequiredViewAsType(source, R.id.mRatingBar_02, "field 'mRatingBar02'", CustomRatingBar.class);
    target.mRatingBar03 = Utils.findRequiredViewAsType(source, R.id.mRatingBar_03, "field 'mRatingBar03'", CustomRatingBar.class);
    // The same local variable is reused for both clickable views; each view is also kept in its
    // own field so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    // The listener is debounced, so a rapid double tap triggers onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    submitView = view;
    // This listener is debounced the same way, which keeps a double tap from calling onSubmit
    // twice and sending two evaluations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateEditActivity target = this.target;
    // Clearing target first makes a repeated unbind throw above rather than touch the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvServiceName = null;
    target.tvServicePrice = null;
    target.etEvaluate = null;
    target.rvImgs = null;
    target.mRatingBar01 = null;
    target.mRatingBar02 = null;
    target.mRatingBar03 = null;

    // The listeners are removed before the references are dropped, so the views no longer point
    // back at the activity through them.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
