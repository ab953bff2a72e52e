/*
 * Binds MyAddressEditActivity's annotated view fields to views found in the given layout. Clicks
 * on the back, community and submit views go to the matching activity methods, and unbind later
 * releases all of them. The three clickable views are kept in fields so unbind can detach their
 * listeners.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class MyAddressEditActivity_ViewBinding implements Unbinder {
  private MyAddressEditActivity target;

  private View viewBack;

  private View viewPickCommunity;

  private View viewSubmit;

  @UiThread
  public MyAddressEditActivity_ViewBinding(final MyAddressEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rgSex, "field 'rgSex'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPartNum = Utils.findRequiredViewAsType(source, R.id.et_partNum, "field 'etPartNum'", EditText.class);
    target.switchDefault = Utils.findRequiredViewAsType(source, R.id.switchDefault, "field 'switchDefault'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvCommunity, "method 'pickCommunity'");
    viewPickCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickCommunity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressEditActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields and listeners drops the references between the views and the
    // activity once bindings are cleared.
    target.tvTitle = null;
    target.etName = null;
    target.rgSex = null;
    target.etPhone = null;
    target.tvCommunity = null;
    target.etAddress = null;
    target.etPartNum = null;
    target.switchDefault = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPickCommunity.setOnClickListener(null);
    viewPickCommunity = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
