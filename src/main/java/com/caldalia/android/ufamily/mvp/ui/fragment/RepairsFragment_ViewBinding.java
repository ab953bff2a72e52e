/*
 * Binds the fragment's views and click handlers. The constructor looks up each required view in
 * the source layout, casts it into the fragment's fields, and sends clicks on five of them to
 * onViewClick through debouncing listeners. Those clickable views are also kept here so that
 * unbind can detach their listeners. unbind then nulls the fragment's fields and may run only
 * once.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class RepairsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private RepairsFragment target;

  private View viewRecord;

  private View viewRecordDelete;

  private View viewChooseTime;

  /**
   * btn_commit and the house view have no field in the fragment, so these references exist only
   * for unbind.
   */
  private View viewCommit;

  private View viewHouse;

  @UiThread
  public RepairsFragment_ViewBinding(final RepairsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the view is missing or has
    // another type.
    target.rvComplainType = Utils.findRequiredViewAsType(source, R.id.rv_complain_type, "field 'rvComplainType'", RecyclerView.class);
    target.rvComplainUpload = Utils.findRequiredViewAsType(source, R.id.rv_complain_upload, "field 'rvComplainUpload'", RecyclerView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, 2131231369, "field 'llRootView'", ViewGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    viewRecord = view;
    // A DebouncingOnClickListener ignores a click that comes right after one it has just handled,
    // so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_delete, "field 'ivRecordDelete' and method 'onViewClick'");
    target.ivRecordDelete = view;
    viewRecordDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "field 'llChooseTime' and method 'onViewClick'");
    target.llChooseTime = Utils.castView(view, R.id.ll_choose_time, "field 'llChooseTime'", LinearLayout.class);
    viewChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231715, "method 'onViewClick'");
    viewHouse = view;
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
    RepairsFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComplainType = null;
    target.rvComplainUpload = null;
    target.llRootView = null;
    target.etContent = null;
    target.tvRecord = null;
    target.ivRecordDelete = null;
    target.llChooseTime = null;
    target.tvTime = null;
    target.tvHouse = null;

    // Detaching each listener drops its reference to the fragment.
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewRecordDelete.setOnClickListener(null);
    viewRecordDelete = null;
    viewChooseTime.setOnClickListener(null);
    viewChooseTime = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewHouse.setOnClickListener(null);
    viewHouse = null;
  }
}
