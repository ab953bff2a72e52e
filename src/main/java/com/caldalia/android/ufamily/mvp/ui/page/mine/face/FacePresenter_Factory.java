package com.caldalia.android.ufamily.mvp.ui.page.mine.face;

import h.c.b;

public final class FacePresenter_Factory implements b<FacePresenter> {
    public FacePresenter_Factory() {
    }

    /**
     * Each call builds a new FacePresenter from the given model and view.
     */
    public static FacePresenter newInstance(FaceModel2 model, FaceView rootView) {
        return new FacePresenter(model, rootView);
    }
}
