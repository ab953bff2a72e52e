/*
 * Supplies the FaceView held by a FaceModule. get() forwards to the static provideView, which
 * throws NullPointerException with the given message when the view is null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.mine.face.FaceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceViewFactory implements Factory<FaceView> {
    private final FaceModule module;

    public FaceViewFactory(FaceModule module) {
        this.module = module;
    }

    public static FaceViewFactory create(FaceModule module) {
        return new FaceViewFactory(module);
    }

    /**
     * FaceModule.getView() returns the view passed to its constructor, so this throws only when
     * that constructor received null.
     */
    public static FaceView provideView(FaceModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FaceView get() {
        return provideView(module);
    }
}
