/*
 * Supplies the KeeperView held by a KeeperModule. get() forwards to provideKeeperView, which
 * throws NullPointerException with the given message when the view is null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeeperViewFactory implements Factory<KeeperView> {
    private final KeeperModule module;

    public KeeperViewFactory(KeeperModule module) {
        this.module = module;
    }

    public static KeeperViewFactory create(KeeperModule module) {
        return new KeeperViewFactory(module);
    }

    /**
     * KeeperModule.getView() returns the view given to its constructor, so this throws only when
     * that constructor got null.
     */
    public static KeeperView provideKeeperView(KeeperModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public KeeperView get() {
        return provideKeeperView(module);
    }
}
