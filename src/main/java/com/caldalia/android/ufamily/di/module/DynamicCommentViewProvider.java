/*
 * Dagger factory for TopicView. Each get() reads the comment view stored in one DynamicModule and
 * returns it after a null check. The module keeps the object passed to its constructor, so that
 * same object comes back on every call.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.TopicView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicCommentViewProvider implements Factory<TopicView> {
  /**
   * Fixed at construction, so every get() reads from this same module instance.
   */
  private final DynamicModule dynamicModule;

  public DynamicCommentViewProvider(DynamicModule dynamicModule) {
    this.dynamicModule = dynamicModule;
  }

  public static DynamicCommentViewProvider create(DynamicModule dynamicModule) {
    return new DynamicCommentViewProvider(dynamicModule);
  }

  /**
   * Throws NullPointerException unless the module was built with the TopicView
   * constructor and a non-null value.
   */
  public static TopicView provideDynamicCommentView(DynamicModule instance) {
    return Preconditions.checkNotNull(instance.getDynamicCommentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TopicView get() {
    // Nothing is cached here. Each call goes back to the module's getter.
    return provideDynamicCommentView(dynamicModule);
  }
}
