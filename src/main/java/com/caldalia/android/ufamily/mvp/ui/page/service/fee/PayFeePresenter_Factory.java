package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.PropertyFeeView;

import dagger.internal.Factory;

public final class PayFeePresenter_Factory implements Factory<PayFeePresenter> {
  /**
   * Builds the presenter without errorHandler; PayFeePresenter_MembersInjector sets it afterwards.
   */
  public static PayFeePresenter newPayFeePresenter(CommunityModel model, PropertyFeeView view) {
    return new PayFeePresenter(model, view);
  }
}
