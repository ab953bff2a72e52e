/*
 * Supplies RepairsPresenter instances: each get() call takes a model and a view from the two
 * providers and passes them to the constructor. newInstance runs the same construction when the
 * caller already has both objects, with no providers involved.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.RepairsView;

import dagger.internal.Factory;

public final class RepairsPresenter_Factory implements Factory<RepairsPresenter> {
  private final javax.inject.Provider<CommunityModel> modelProvider;

  private final javax.inject.Provider<RepairsView> viewProvider;

  public RepairsPresenter_Factory(javax.inject.Provider<CommunityModel> modelProvider, javax.inject.Provider<RepairsView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RepairsPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static RepairsPresenter newInstance(CommunityModel model, RepairsView view) {
    return new RepairsPresenter(model, view);
  }
}
