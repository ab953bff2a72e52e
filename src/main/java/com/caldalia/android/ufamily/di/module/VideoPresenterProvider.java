/*
 * Dagger factory for CommentView. Each get() reads the presenter held by one VideoModule and
 * returns it after a null check, so the object passed to the module's constructor comes back each
 * time.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.report.CommentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPresenterProvider implements Factory<CommentView> {
  /**
   * Fixed at construction, so every get() reads from this same module instance.
   */
  private final VideoModule videoModule;

  public VideoPresenterProvider(VideoModule videoModule) {
    this.videoModule = videoModule;
  }

  public static VideoPresenterProvider create(VideoModule videoModule) {
    return new VideoPresenterProvider(videoModule);
  }

  public static CommentView provideVideoPresenter(VideoModule instance) {
    return Preconditions.checkNotNull(instance.getVideoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommentView get() {
    // Nothing is cached here. Each call goes back to getVideoPresenter.
    return provideVideoPresenter(videoModule);
  }
}
