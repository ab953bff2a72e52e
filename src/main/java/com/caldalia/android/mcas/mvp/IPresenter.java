package com.caldalia.android.mcas.mvp;

/**
 * The presenter as the base activities and fragments see it: attached to its view and started
 * once the view is created, detached when the view goes away.
 */
public interface IPresenter {

    /** Called right after {@link #attachView(IView)}; the place for first loads. */
    void onStart();

    /** Binds the presenter to its view. */
    void attachView(IView view);

    /** Unbinds the presenter from its view and releases it. */
    void detachView();
}
