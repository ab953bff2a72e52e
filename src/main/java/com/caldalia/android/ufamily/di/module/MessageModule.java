/*
 * Holds the activity-scoped ChatSearchView passed in at construction. It also exposes MessageModel
 * as ChatSearchModel for MessagePresenterFactory.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.chat.ChatSearchModel;
import com.caldalia.android.ufamily.chat.ChatSearchView;
import com.caldalia.android.ufamily.mvp.model.MessageModel;

/**
 * 消息
 */
public class MessageModule {
    private ChatSearchView view;

    public MessageModule(ChatSearchView view) {
        this.view = view;
    }

    @ActivityScope
    public ChatSearchView getView() {
        return view;
    }

    /**
     * Returns the model it is given unchanged, typed as ChatSearchModel.
     */
    @ActivityScope
    public ChatSearchModel provideMessagePresenter(MessageModel model) {
        return model;
    }

}
