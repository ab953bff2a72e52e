/*
 * Dagger factory for CommentModel. On each get() it pulls a RecycleVideoModel from its provider
 * and passes it through VideoModule.bindVideoContract. The bind result is discarded, and the model
 * is null-checked and returned. That is the same object, because the bind method returns its
 * argument.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.report.CommentModel;
import com.caldalia.android.ufamily.mvp.model.RecycleVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds CommentModel to the RecycleVideoModel from recycleVideoModelProvider. That
 * provider is called again on every get().
 */
public final class VideoContractProvider implements Factory<CommentModel> {
  private final VideoModule videoModule;
  /**
   * Queried once per get(). Whether successive results are new or shared objects depends only on
   * this provider.
   */
  private final Provider<RecycleVideoModel> recycleVideoModelProvider;

  public VideoContractProvider(VideoModule videoModule,
      Provider<RecycleVideoModel> recycleVideoModelProvider) {
    this.videoModule = videoModule;
    this.recycleVideoModelProvider = recycleVideoModelProvider;
  }

  public static VideoContractProvider create(VideoModule videoModule,
      Provider<RecycleVideoModel> recycleVideoModelProvider) {
    return new VideoContractProvider(videoModule, recycleVideoModelProvider);
  }

  public static CommentModel provideVideoContract(VideoModule instance,
      RecycleVideoModel recycleVideoModel) {
    // Runs before the null check, so a null model still reaches the module first, and the
    // NullPointerException then comes from the next line.
    instance.bindVideoContract(recycleVideoModel);
    return Preconditions.checkNotNull(recycleVideoModel, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommentModel get() {
    // This class keeps no reference to the model it returns.
    return provideVideoContract(videoModule, recycleVideoModelProvider.get());
  }
}
