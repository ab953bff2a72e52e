/*
 * Builds CommunityNoticePresenter instances for Dagger. get() pulls one model and one view from
 * the two providers and passes them to the static create, which calls the presenter constructor.
 * Each get() call therefore makes a new presenter from whatever the providers hand out.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.property.notice;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.CommunityNoticeView;

import dagger.internal.Factory;

public final class CommunityNoticePresenterFactory implements Factory<CommunityNoticePresenter> {
  private final javax.inject.Provider<CommunityModel> modelProvider;

  private final javax.inject.Provider<CommunityNoticeView> viewProvider;

  public CommunityNoticePresenterFactory(javax.inject.Provider<CommunityModel> modelProvider, javax.inject.Provider<CommunityNoticeView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CommunityNoticePresenter get() {
    return create(modelProvider.get(), viewProvider.get());
  }

  public static CommunityNoticePresenter create(CommunityModel model, CommunityNoticeView view) {
    return new CommunityNoticePresenter(model, view);
  }
}
