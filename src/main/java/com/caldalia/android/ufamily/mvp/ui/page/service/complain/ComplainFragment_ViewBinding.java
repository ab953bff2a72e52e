/*
 * Binds the views of a complaint form layout onto a ComplainFragment's fields and later releases
 * them. The constructor looks up each view by id, failing at once if a required view is missing or
 * has the wrong type. Clicks on the record label and on the recording-delete icon are both routed
 * to the fragment's single onViewClick. Those two views are also kept in this object's own fields
 * so unbind can detach their listeners. unbind may be called only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.complain;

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
   * Held separately from target.tvRecord so the listener can still be removed after unbind has
   * nulled the fragment's field.
   */
  private View tvRecordView;

  private View ivRecodeDeleteView;

  @UiThread
  public ComplainFragment_ViewBinding(ComplainFragment target, View source) {
    this.target = target;

    View view;
    target.rvComplainType = Utils.findRequiredViewAsType(source, R.id.rv_complain_type, "field 'rvComplainType'", RecyclerView.class);
    target.rvComplainUpload = Utils.findRequiredViewAsType(source, R.id.rv_complain_upload, "field 'rvComplainUpload'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.cbAnonymity = Utils.findRequiredViewAsType(source, R.id.cb_anonymity, "field 'cbAnonymity'", CheckBox.class);
    // The description string appears in the exception raised when the view is absent, naming both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap does
    // not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recode_delete, "field 'ivRecodeDelete' and method 'onViewClick'");
    target.ivRecodeDelete = Utils.castView(view, R.id.iv_recode_delete, "field 'ivRecodeDelete'", ImageView.class);
    ivRecodeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainFragment target = this.target;
    // A second call throws instead of silently doing nothing, because the target reference was
    // already dropped by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComplainType = null;
    target.rvComplainUpload = null;
    target.btnCommit = null;
    target.etContent = null;
    target.cbAnonymity = null;
    target.tvRecord = null;
    target.ivRecodeDelete = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that refer back to the fragment.
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;

    ivRecodeDeleteView.setOnClickListener(null);
    ivRecodeDeleteView = null;
  }
}
