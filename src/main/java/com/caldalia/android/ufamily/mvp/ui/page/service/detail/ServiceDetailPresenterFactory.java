package com.caldalia.android.ufamily.mvp.ui.page.service.detail;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.ServiceView;

import dagger.internal.Factory;

/**
 * Each call builds a new presenter; nothing is cached.
 */
public final class ServiceDetailPresenterFactory implements Factory<ServiceDetailPresenter> {

  public static ServiceDetailPresenter newInstance(CommunityModel communityModel, ServiceView serviceView) {
    return new ServiceDetailPresenter(communityModel, serviceView);
  }
}
