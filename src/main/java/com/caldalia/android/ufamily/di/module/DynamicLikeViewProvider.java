/*
 * Dagger factory for CommentView. Each get() reads the like view stored in one DynamicModule and
 * returns it after a null check. The module keeps the object passed to its constructor, so that
 * same object comes back on every call.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.CommentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicLikeViewProvider implements Factory<CommentView> {
  /**
   * Fixed at construction, so every get() reads from this same module instance.
   */
  private final DynamicModule dynamicModule;

  public DynamicLikeViewProvider(DynamicModule dynamicModule) {
    this.dynamicModule = dynamicModule;
  }

  public static DynamicLikeViewProvider create(DynamicModule dynamicModule) {
    return new DynamicLikeViewProvider(dynamicModule);
  }

  /**
   * Throws NullPointerException unless the module was built with the CommentView constructor
   * and a non-null value.
   */
  public static CommentView provideDynamicLikeView(DynamicModule instance) {
    return Preconditions.checkNotNull(instance.getDynamicLikeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommentView get() {
    // Nothing is cached here. Each call goes back to getDynamicLikeView.
    return provideDynamicLikeView(dynamicModule);
  }
}
