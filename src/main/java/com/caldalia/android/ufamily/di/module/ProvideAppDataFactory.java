/*
 * Wraps MessageModule.getView as a dagger Factory of ChatSearchView. Each get asks the module held
 * since construction again, with no caching here. It throws NullPointerException with the shown
 * message if getView returns null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.chat.ChatSearchView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAppDataFactory implements Factory<ChatSearchView> {
    private final MessageModule module;

    public ProvideAppDataFactory(MessageModule module) {
        this.module = module;
    }

    public static ProvideAppDataFactory create(MessageModule module) {
        return new ProvideAppDataFactory(module);
    }


    public static ChatSearchView provideAppData(MessageModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatSearchView get() {
        return provideAppData(module);
    }
}
