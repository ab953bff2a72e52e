package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.model.FaceModel;
import com.caldalia.android.ufamily.mvp.ui.page.mine.face.IFaceModel;
import com.caldalia.android.ufamily.mvp.ui.page.mine.face.FaceView;

/**
 * Supplies the activity-scoped view and binds FaceModel as IFaceModel; the view passed in must not
 * be null.
 */
public class FaceModule {
    private FaceView view;

    public FaceModule(FaceView view) {
        this.view = view;
    }

    @ActivityScope
    public FaceView getView() {
        return view;
    }

    @ActivityScope
    public IFaceModel provideFacePresenter(FaceModel model) {
        return model;
    }

}
