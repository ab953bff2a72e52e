/*
 * Static factory that builds a FriendAddPresenter from a model and a view. It does not set
 * errorHandler; that is assigned separately.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message.add;

import com.caldalia.android.ufamily.chat.ChatSearchModel;
import com.caldalia.android.ufamily.chat.ChatSearchView;


public final class FriendAddPresenterFactory {
  public static FriendAddPresenter newInstance(ChatSearchModel model, ChatSearchView rootView) {
    return new FriendAddPresenter(model, rootView);
  }
}
