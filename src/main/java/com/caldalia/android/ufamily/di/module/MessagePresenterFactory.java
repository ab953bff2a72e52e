/*
 * Supplies ChatSearchModel. get() takes a MessageModel from modelProvider and passes it, with the
 * stored MessageModule, to provideMessagePresenterFromModel, which throws NullPointerException
 * with the given message on a null result.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.chat.ChatSearchModel;
import com.caldalia.android.ufamily.mvp.model.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<ChatSearchModel> {
    private final MessageModule module;

    private final Provider<MessageModel> modelProvider;


    public MessagePresenterFactory(MessageModule module, Provider<MessageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static MessagePresenterFactory create(MessageModule module, Provider<MessageModel> modelProvider) {
        return new MessagePresenterFactory(module, modelProvider);
    }

    /**
     * MessageModule.provideMessagePresenter returns its argument, so the check fails exactly when
     * the provider yields null.
     */
    public static ChatSearchModel provideMessagePresenterFromModel(MessageModule instance, MessageModel model) {
        return Preconditions.checkNotNull(instance.provideMessagePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatSearchModel get() {
        // The provider is asked on every call and nothing is kept between calls.
        return provideMessagePresenterFromModel(module, modelProvider.get());
    }
}
