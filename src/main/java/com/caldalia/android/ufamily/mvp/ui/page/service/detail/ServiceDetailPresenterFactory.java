package com.caldalia.android.ufamily.mvp.ui.page.service.detail;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.ServiceView;

import h.c.b;

/**
 * Each call builds a new presenter; nothing is cached.
 */
public final class ServiceDetailPresenterFactory implements b<ServiceDetailPresenter> {

  public static ServiceDetailPresenter newInstance(CommunityModel communityModel, ServiceView serviceView) {
    return new ServiceDetailPresenter(communityModel, serviceView);
  }
}
