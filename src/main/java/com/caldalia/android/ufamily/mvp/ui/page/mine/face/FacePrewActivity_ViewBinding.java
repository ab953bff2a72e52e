/*
 * Binds the activity's title, image and submit button fields from the layout, and wires the
 * container_left view to onBackClick. unbind clears the fields, detaches the click listener and
 * drops the target. A second unbind therefore throws IllegalStateException.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FacePrewActivity_ViewBinding implements Unbinder {
  private FacePrewActivity target;

  /**
   * Holds the container_left view so that unbind can remove its listener.
   */
  private View view2131296629;

  @UiThread
  public FacePrewActivity_ViewBinding(final FacePrewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.container_left, "method 'onBackClick'");
    view2131296629 = view;
    // DebouncingOnClickListener guards against rapid repeated clicks, so a double tap does not run
    // onBackClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FacePrewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivFace = null;
    target.btnSubmit = null;

    // Detaching the listener releases its reference to the activity, along with the view reference
    // held here.
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
