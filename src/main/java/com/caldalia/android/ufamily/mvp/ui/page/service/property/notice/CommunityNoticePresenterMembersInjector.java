package com.caldalia.android.ufamily.mvp.ui.page.service.property.notice;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityNoticePresenterMembersInjector implements MembersInjector<CommunityNoticePresenter> {

  /**
   * Sets the field directly on an already constructed presenter, replacing any handler it had.
   */
  public static void injectErrorHandler(CommunityNoticePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
