/*
 * Creates ServiceDetailPresenter instances for dependency injection from a model provider and a
 * view provider. get pulls a model and a view from the providers and passes them to newInstance.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.detail;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.ServiceView;

import dagger.internal.Factory;

public final class ServiceDetailPresenterFactory implements Factory<ServiceDetailPresenter> {

  private final javax.inject.Provider<CommunityModel> modelProvider;


  private final javax.inject.Provider<ServiceView> viewProvider;


  public ServiceDetailPresenterFactory(javax.inject.Provider<CommunityModel> modelProvider, javax.inject.Provider<ServiceView> viewProvider) {

  
  this.modelProvider = modelProvider;

  
  this.viewProvider = viewProvider;

  }


  @Override

  public ServiceDetailPresenter get() {

  
  // Each get call builds a new presenter from whatever the providers return at that moment.
  return newInstance(modelProvider.get(), viewProvider.get());

  }


  public static ServiceDetailPresenter newInstance(CommunityModel communityModel, ServiceView serviceView) {
    return new ServiceDetailPresenter(communityModel, serviceView);
  }
}
