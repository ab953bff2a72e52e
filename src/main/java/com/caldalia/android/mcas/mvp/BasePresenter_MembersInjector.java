package com.caldalia.android.mcas.mvp;

/**
 * Field injection for {@link BasePresenter}, in the shape of a generated members injector. The
 * hand-written presenter factories call it after constructing a presenter.
 */
public final class BasePresenter_MembersInjector {

    private BasePresenter_MembersInjector() {
    }

    public static <M extends IModel, V extends IView> void injectMModel(BasePresenter<M, V> instance, M mModel) {
        instance.mModel = mModel;
    }
}
