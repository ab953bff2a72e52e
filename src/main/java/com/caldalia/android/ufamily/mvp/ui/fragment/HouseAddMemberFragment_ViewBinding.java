/*
 * Looks up each view that HouseAddMemberFragment marks with @BindView inside the given root view
 * and assigns it to the matching field. unbind clears those fields again.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.order.EditAddressInfoWidget;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class HouseAddMemberFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private HouseAddMemberFragment target;

  @UiThread
  public HouseAddMemberFragment_ViewBinding(HouseAddMemberFragment target, View source) {
    this.target = target;

    target.mQMUITopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mQMUITopBar'", QMUITopBar.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mSaveBtn'", QMUIRoundButton.class);
    target.mNameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'mNameEd'", EditAddressInfoWidget.class);
    target.mPhoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'mPhoneEd'", EditAddressInfoWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseAddMemberFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later call trips the check
    // above.
    this.target = null;

    target.mQMUITopBar = null;
    target.mRadioGroup = null;
    target.mSaveBtn = null;
    target.mNameEd = null;
    target.mPhoneEd = null;
  }
}
