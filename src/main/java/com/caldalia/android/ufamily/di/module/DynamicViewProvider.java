/*
 * Dagger factory for AboutGoodsView. Each get() reads the view stored in one DynamicModule and
 * returns it after a null check. It throws NullPointerException when the module was built with any
 * constructor other than the AboutGoodsView one.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.AboutGoodsView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.FansView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicViewProvider implements Factory<AboutGoodsView> {
  /**
   * Fixed at construction, so every get() reads from this same module instance.
   */
  private final DynamicModule dynamicModule;

  public DynamicViewProvider(DynamicModule dynamicModule) {
    this.dynamicModule = dynamicModule;
  }

  public static DynamicViewProvider create(DynamicModule dynamicModule) {
    return new DynamicViewProvider(dynamicModule);
  }

  public static AboutGoodsView provideDynamicView(DynamicModule instance) {
    return Preconditions.checkNotNull(instance.getDynamicView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AboutGoodsView get() {
    // Nothing is cached here. Each call goes back to getDynamicView.
    return provideDynamicView(dynamicModule);
  }
}
