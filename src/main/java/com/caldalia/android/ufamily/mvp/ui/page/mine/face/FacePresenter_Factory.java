/*
 * Builds FacePresenter objects for Dagger from a provider of IFaceModel and a provider of
 * FaceView; get() constructs one through newInstance and then sets the presenter's model field
 * again through the BasePresenter member injector.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.face;

import dagger.internal.Factory;

public final class FacePresenter_Factory implements Factory<FacePresenter> {
    private final javax.inject.Provider<IFaceModel> modelProvider;

    private final javax.inject.Provider<FaceView> viewProvider;

    public FacePresenter_Factory(javax.inject.Provider<IFaceModel> modelProvider, javax.inject.Provider<FaceView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static FacePresenter_Factory create(javax.inject.Provider<IFaceModel> modelProvider, javax.inject.Provider<FaceView> viewProvider) {
        return new FacePresenter_Factory(modelProvider, viewProvider);
    }


    public static FacePresenter newInstance(IFaceModel model, FaceView rootView) {
        return new FacePresenter(model, rootView);
    }

    @Override
    public FacePresenter get() {
        FacePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        // This asks the model provider a second time, so mModel is the same object as the
        // constructor's model only when that provider hands out one shared instance.
        com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        return instance;
    }
}
