/*
 * Builds PayFeePresenter instances for Dagger from a model provider and a view provider.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.PropertyFeeView;

import dagger.internal.Factory;

public final class PayFeePresenter_Factory implements Factory<PayFeePresenter> {
  private final javax.inject.Provider<CommunityModel> modelProvider;

  private final javax.inject.Provider<PropertyFeeView> viewProvider;

  public PayFeePresenter_Factory(javax.inject.Provider<CommunityModel> modelProvider, javax.inject.Provider<PropertyFeeView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PayFeePresenter get() {
    // Each call asks both providers again, and the presenter returned has no errorHandler until
    // the members injector runs on it.
    return newPayFeePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static form used when the model and view are already at hand.
   */
  public static PayFeePresenter newPayFeePresenter(CommunityModel model, PropertyFeeView view) {
    return new PayFeePresenter(model, view);
  }
}
