package com.caldalia.android.mcas.mvp;

/**
 * The data side of the MVP pair. A model is released through {@link #onDestroy()} when its
 * presenter is destroyed.
 */
public interface IModel {

    /** Releases what the model holds. Called from {@link BasePresenter#onDestroy()}. */
    void onDestroy();
}
