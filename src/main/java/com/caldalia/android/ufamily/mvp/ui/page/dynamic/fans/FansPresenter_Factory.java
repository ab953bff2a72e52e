/*
 * Builds a FansPresenter from a model and a view. It keeps no state, and the error handler is set
 * separately by FansPresenter_MembersInjector.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.FansView;

import dagger.internal.Factory;

public final class FansPresenter_Factory {
  public static FansPresenter newInstance(IDynamicModel model, FansView rootView) {
    return new FansPresenter(model, rootView);
  }
}
