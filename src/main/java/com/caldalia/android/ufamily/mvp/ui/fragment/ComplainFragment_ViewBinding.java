/*
 * ButterKnife view binding for ComplainFragment. The constructor looks up seven views by id,
 * stores them in the fragment's fields and routes clicks on tvRecord and ivRecodeDelete to the
 * fragment's onViewClick. unbind clears those fields, detaches both click listeners and drops its
 * own references, and may run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class ComplainFragment_ViewBinding implements Unbinder {
  private ComplainFragment target;

  /**
   * Kept so unbind can remove the click listener attached here.
   */
  private View recordClickView;

  private View deleteClickView;

  @UiThread
  public ComplainFragment_ViewBinding(final ComplainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the layout lacks the id or the view
    // has another type.
    target.rvComplainType = Utils.findRequiredViewAsType(source, R.id.rvComplainType, "field 'rvComplainType'", RecyclerView.class);
    target.rvComplainUpload = Utils.findRequiredViewAsType(source, R.id.rvComplainUpload, "field 'rvComplainUpload'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.cbAnonymity = Utils.findRequiredViewAsType(source, R.id.cbAnonymity, "field 'cbAnonymity'", CheckBox.class);
    // One lookup serves both the field and the click handler, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tvRecord, "field 'tvRecord' and method 'onViewClick'");
    target.tvRecord = Utils.castView(view, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    recordClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding; onViewClick tells
    // the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRecodeDelete, "field 'ivRecodeDelete' and method 'onViewClick'");
    target.ivRecodeDelete = Utils.castView(view, R.id.ivRecodeDelete, "field 'ivRecodeDelete'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainFragment target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComplainType = null;
    target.rvComplainUpload = null;
    target.btnCommit = null;
    target.etContent = null;
    target.cbAnonymity = null;
    target.tvRecord = null;
    target.ivRecodeDelete = null;

    // Removing the listeners stops the views from forwarding clicks to the fragment after
    // teardown.
    recordClickView.setOnClickListener(null);
    recordClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
