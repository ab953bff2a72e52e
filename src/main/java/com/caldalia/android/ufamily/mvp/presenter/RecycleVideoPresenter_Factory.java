/*
 * Assembles a RecycleVideoPresenter in three steps. The constructor gets a model and a view, then
 * a second model is passed to BasePresenter_MembersInjector.injectMModel, and then the error
 * handler is set through RecycleVideoPresenter_MembersInjector. The constructor or create stores
 * all four providers, and they are read only inside get().
 */
package com.caldalia.android.ufamily.mvp.presenter;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.report.CommentModel;
import com.caldalia.android.ufamily.report.CommentView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecycleVideoPresenter_Factory implements Factory<RecycleVideoPresenter> {
    private final Provider<CommentModel> modelProvider;

    private final Provider<CommentView> rootViewProvider;

    /**
     * Kept apart from modelProvider even though both supply a CommentModel; this one is read only
     * for the injectMModel step.
     */
    private final Provider<CommentModel> mModelProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public RecycleVideoPresenter_Factory(Provider<CommentModel> modelProvider,
                                         Provider<CommentView> rootViewProvider, Provider<CommentModel> mModelProvider,
                                         Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mModelProvider = mModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static RecycleVideoPresenter_Factory create(Provider<CommentModel> modelProvider,
                                                       Provider<CommentView> rootViewProvider, Provider<CommentModel> mModelProvider,
                                                       Provider<RxErrorHandler> errorHandlerProvider) {
        return new RecycleVideoPresenter_Factory(modelProvider, rootViewProvider, mModelProvider, errorHandlerProvider);
    }

    /**
     * Returns a presenter whose errorHandler is still null, so a caller outside get() must run the
     * injection steps itself.
     */
    public static RecycleVideoPresenter newInstance(CommentModel model, CommentView rootView) {
        return new RecycleVideoPresenter(model, rootView);
    }

    @Override
    public RecycleVideoPresenter get() {
        // Constructor arguments are resolved first, so the presenter constructor runs before
        // either injection and cannot rely on errorHandler.
        RecycleVideoPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        BasePresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
        RecycleVideoPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
