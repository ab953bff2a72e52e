package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.common.contract.RecycleVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the presenter stored in VideoModule, the same instance on every get().
 */
public final class VideoPresenterProvider implements Factory<RecycleVideoContract.Presenter> {
  private final VideoModule videoModule;

  public VideoPresenterProvider(VideoModule videoModule) {
    this.videoModule = videoModule;
  }

  public static VideoPresenterProvider create(VideoModule videoModule) {
    return new VideoPresenterProvider(videoModule);
  }

  /**
   * Throws NullPointerException if VideoModule was constructed with a null presenter.
   */
  public static RecycleVideoContract.Presenter provideVideoPresenter(VideoModule instance) {
    return Preconditions.checkNotNull(instance.getVideoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecycleVideoContract.Presenter get() {
    return provideVideoPresenter(videoModule);
  }
}
