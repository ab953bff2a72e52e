package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Reads the view from DynamicModule on every get() and keeps nothing itself.
 */
public final class DynamicViewProvider implements Factory<DynamicContract.View> {
  private final DynamicModule dynamicModule;

  public DynamicViewProvider(DynamicModule dynamicModule) {
    this.dynamicModule = dynamicModule;
  }

  public static DynamicViewProvider create(DynamicModule dynamicModule) {
    return new DynamicViewProvider(dynamicModule);
  }

  /**
   * Throws NullPointerException unless the module was built with the View constructor and a
   * non-null view.
   */
  public static DynamicContract.View provideDynamicView(DynamicModule instance) {
    return Preconditions.checkNotNull(instance.getDynamicView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DynamicContract.View get() {
    return provideDynamicView(dynamicModule);
  }
}
