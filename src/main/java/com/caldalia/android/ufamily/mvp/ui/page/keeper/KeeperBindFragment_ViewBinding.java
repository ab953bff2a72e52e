/*
 * Connects KeeperBindFragment to its layout. The constructor looks up three views into the
 * fragment's fields and wires three buttons to its handler methods, and unbind reverses all of it.
 * The button views are kept in fields only so that unbind can detach their listeners.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class KeeperBindFragment_ViewBinding implements Unbinder {
  private KeeperBindFragment target;

  private View intent2BindView;

  private View intent2PickerView;

  private View bindByCodeView;

  @UiThread
  public KeeperBindFragment_ViewBinding(final KeeperBindFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has the wrong type, and the error
    // message names the field.
    target.containerPick = Utils.findRequiredViewAsType(source, R.id.container_pick, "field 'containerPick'", ViewGroup.class);
    target.containerRegisterCustomer = Utils.findRequiredViewAsType(source, R.id.container_register_customer, "field 'containerRegisterCustomer'", ViewGroup.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.intent2_bind, "method 'intent2Bind'");
    intent2BindView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls intent2Bind once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intent2Bind();
      }
    });
    view = Utils.findRequiredView(source, R.id.intent2_picker, "method 'intent2Picker'");
    intent2PickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intent2Picker();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_by_code, "method 'bindByCode'");
    bindByCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindByCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeeperBindFragment target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields and the stored listeners drops references into the view
    // tree, so it can be collected after the views are destroyed.
    target.containerPick = null;
    target.containerRegisterCustomer = null;
    target.etCode = null;

    intent2BindView.setOnClickListener(null);
    intent2BindView = null;
    intent2PickerView.setOnClickListener(null);
    intent2PickerView = null;
    bindByCodeView.setOnClickListener(null);
    bindByCodeView = null;
  }
}
