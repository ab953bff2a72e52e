/*
 * Dagger factory for FansView. Each get() reads the presenter stored in one DynamicModule and
 * returns it after a null check. It throws NullPointerException when the module was built with any
 * constructor other than the FansView one.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.AboutGoodsView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.FansView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicPresenterProvider implements Factory<FansView> {
  /**
   * Fixed at construction, so every get() reads from this same module instance.
   */
  private final DynamicModule dynamicModule;

  public DynamicPresenterProvider(DynamicModule dynamicModule) {
    this.dynamicModule = dynamicModule;
  }

  public static DynamicPresenterProvider create(DynamicModule dynamicModule) {
    return new DynamicPresenterProvider(dynamicModule);
  }

  public static FansView provideDynamicPresenter(DynamicModule instance) {
    return Preconditions.checkNotNull(instance.getDynamicPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FansView get() {
    // Nothing is cached here. Each call goes back to getDynamicPresenter.
    return provideDynamicPresenter(dynamicModule);
  }
}
