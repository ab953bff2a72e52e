/*
 * Dagger factory for UserDynamicView. Each get() reads the adapter held by one DynamicModule and
 * passes it through a null check. The object returned is the one that was handed to the module's
 * constructor.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.UserDynamicView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicAdapterProvider implements Factory<UserDynamicView> {
  /**
   * Fixed at construction, so every get() reads from this same module instance.
   */
  private final DynamicModule dynamicModule;

  public DynamicAdapterProvider(DynamicModule dynamicModule) {
    this.dynamicModule = dynamicModule;
  }

  public static DynamicAdapterProvider create(DynamicModule dynamicModule) {
    return new DynamicAdapterProvider(dynamicModule);
  }

  /**
   * Throws NullPointerException unless the module was built with the UserDynamicView constructor
   * and a non-null adapter.
   */
  public static UserDynamicView provideDynamicAdapter(DynamicModule instance) {
    return Preconditions.checkNotNull(instance.getDynamicAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserDynamicView get() {
    // Nothing is cached here. Repeated calls return whatever getDynamicAdapter holds at the time.
    return provideDynamicAdapter(dynamicModule);
  }
}
