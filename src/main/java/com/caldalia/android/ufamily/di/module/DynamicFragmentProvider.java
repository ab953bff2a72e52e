/*
 * Dagger factory for ShieldReportView. Each get() reads the fragment stored in one DynamicModule
 * and returns it after a null check. The module keeps the object passed to its constructor, so
 * that same object comes back on every call.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.ShieldReportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicFragmentProvider implements Factory<ShieldReportView> {
  /**
   * Fixed at construction, so every get() reads from this same module instance.
   */
  private final DynamicModule dynamicModule;

  public DynamicFragmentProvider(DynamicModule dynamicModule) {
    this.dynamicModule = dynamicModule;
  }

  public static DynamicFragmentProvider create(DynamicModule dynamicModule) {
    return new DynamicFragmentProvider(dynamicModule);
  }

  /**
   * Throws NullPointerException unless the module was built with the ShieldReportView constructor
   * and a non-null fragment.
   */
  public static ShieldReportView provideDynamicFragment(DynamicModule instance) {
    return Preconditions.checkNotNull(instance.getDynamicFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShieldReportView get() {
    // Nothing is cached here. Each call goes back to getDynamicFragment.
    return provideDynamicFragment(dynamicModule);
  }
}
