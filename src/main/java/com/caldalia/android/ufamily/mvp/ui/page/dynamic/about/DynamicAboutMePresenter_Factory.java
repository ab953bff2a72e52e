/*
 * Builds a DynamicAboutMePresenter from a model and a view; the members injector sets the error
 * handler separately.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.about;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.AboutGoodsView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;

import dagger.internal.Factory;

public final class DynamicAboutMePresenter_Factory {

    public static DynamicAboutMePresenter create(IDynamicModel model, AboutGoodsView view) {
        return new DynamicAboutMePresenter(model, view);
    }
}
