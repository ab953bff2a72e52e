/*
 * Builds a ComplainPresenter from a model provider and a view provider. get pulls a value from
 * each provider on every call and passes both to newInstance, so each call yields a new presenter.
 * The errorHandler field is not set here.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.complain;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.ComplainView;

import dagger.internal.Factory;

public final class ComplainPresenter_Factory implements Factory<ComplainPresenter> {
  private final javax.inject.Provider<CommunityModel> modelProvider;

  private final javax.inject.Provider<ComplainView> viewProvider;

  public ComplainPresenter_Factory(javax.inject.Provider<CommunityModel> modelProvider, javax.inject.Provider<ComplainView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ComplainPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static ComplainPresenter newInstance(CommunityModel model, ComplainView view) {
    return new ComplainPresenter(model, view);
  }
}
