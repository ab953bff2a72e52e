package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicCommentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Reads the comment view from DynamicModule on every get().
 */
public final class DynamicCommentViewProvider implements Factory<DynamicCommentView> {
  private final DynamicModule dynamicModule;

  public DynamicCommentViewProvider(DynamicModule dynamicModule) {
    this.dynamicModule = dynamicModule;
  }

  public static DynamicCommentViewProvider create(DynamicModule dynamicModule) {
    return new DynamicCommentViewProvider(dynamicModule);
  }

  /**
   * Throws NullPointerException unless the module was built with the DynamicCommentView
   * constructor and a non-null value.
   */
  public static DynamicCommentView provideDynamicCommentView(DynamicModule instance) {
    return Preconditions.checkNotNull(instance.getDynamicCommentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DynamicCommentView get() {
    return provideDynamicCommentView(dynamicModule);
  }
}
