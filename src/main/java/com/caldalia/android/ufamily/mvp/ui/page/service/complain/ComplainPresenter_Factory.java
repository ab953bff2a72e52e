package com.caldalia.android.ufamily.mvp.ui.page.service.complain;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.ComplainView;

import dagger.internal.Factory;

/**
 * Builds the presenter from a model and a view. errorHandler is injected separately afterwards.
 */
public final class ComplainPresenter_Factory implements Factory<ComplainPresenter> {
  public static ComplainPresenter newInstance(CommunityModel model, ComplainView view) {
    return new ComplainPresenter(model, view);
  }
}
