/*
 * Writes a presenter straight into a BaseMvpFragment's protected field, which this same-package
 * helper can reach.
 */
package com.caldalia.android.ufamily.app.base.review;

import com.caldalia.android.mcas.mvp.IPresenter;


public final class FragmentPresenterInjector<P extends IPresenter> {
    public static <P extends IPresenter> void injectPresenter(BaseMvpFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }

}
