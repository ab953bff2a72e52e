package com.caldalia.android.ufamily.mvp.ui.page.mine.face;

import dagger.internal.Factory;

public final class FacePresenter_Factory implements Factory<FacePresenter> {
    public FacePresenter_Factory() {
    }

    /**
     * Each call builds a new FacePresenter from the given model and view.
     */
    public static FacePresenter newInstance(FaceModel2 model, FaceView rootView) {
        return new FacePresenter(model, rootView);
    }
}
