/*
 * Dagger factory for DynamicBaseView. Each get() reads the item view stored in one DynamicModule
 * and returns it after a null check. The module keeps the object passed to its constructor, so
 * that same object comes back on every call.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicBaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicItemViewProvider implements Factory<DynamicBaseView> {
  /**
   * Fixed at construction, so every get() reads from this same module instance.
   */
  private final DynamicModule dynamicModule;

  public DynamicItemViewProvider(DynamicModule dynamicModule) {
    this.dynamicModule = dynamicModule;
  }

  public static DynamicItemViewProvider create(DynamicModule dynamicModule) {
    return new DynamicItemViewProvider(dynamicModule);
  }

  /**
   * Throws NullPointerException unless the module was built with the DynamicBaseView constructor
   * and a non-null value.
   */
  public static DynamicBaseView provideDynamicItemView(DynamicModule instance) {
    return Preconditions.checkNotNull(instance.getDynamicItemView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DynamicBaseView get() {
    // Nothing is cached here. Each call goes back to getDynamicItemView.
    return provideDynamicItemView(dynamicModule);
  }
}
