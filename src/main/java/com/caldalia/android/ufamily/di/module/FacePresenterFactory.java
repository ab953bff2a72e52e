/*
 * Each get() asks modelProvider for a FaceModel and passes it, with the FaceModule fixed at
 * construction, to the static provideFacePresenterFromModel. That method rejects a null result
 * with a NullPointerException.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.model.FaceModel;
import com.caldalia.android.ufamily.mvp.ui.page.mine.face.IFaceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Takes FaceModel from its provider and hands it to the module, which returns the same object
 * typed as IFaceModel.
 */
public final class FacePresenterFactory implements Factory<IFaceModel> {
    private final FaceModule module;

    private final Provider<FaceModel> modelProvider;


    public FacePresenterFactory(FaceModule module, Provider<FaceModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static FacePresenterFactory create(FaceModule module, Provider<FaceModel> modelProvider) {
        return new FacePresenterFactory(module, modelProvider);
    }

    /**
     * Static, so a caller holding a module and a model can get the checked value without building
     * a factory. FaceModule.provideFacePresenter returns its argument, so the check fails exactly
     * when the provider hands back null.
     */
    public static IFaceModel provideFacePresenterFromModel(FaceModule instance, FaceModel model) {
        return Preconditions.checkNotNull(instance.provideFacePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IFaceModel get() {
        // Nothing is cached here: every call queries the provider again. Whether repeated calls
        // share one FaceModel is therefore up to that provider.
        return provideFacePresenterFromModel(module, modelProvider.get());
    }
}
