package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.model.MineModel;
import com.caldalia.android.ufamily.mvp.ui.page.mine.IMineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies IMineModel by passing the injected MineModel through MineModule.
 */
public final class MineViewBindingProvider implements Factory<IMineModel> {
  private final MineModule mineModule;
  private final Provider<MineModel> mineModelProvider;

  public MineViewBindingProvider(MineModule mineModule, Provider<MineModel> mineModelProvider) {
    this.mineModule = mineModule;
    this.mineModelProvider = mineModelProvider;
  }

  public static MineViewBindingProvider create(MineModule mineModule,
      Provider<MineModel> mineModelProvider) {
    return new MineViewBindingProvider(mineModule, mineModelProvider);
  }

  /**
   * The result of provideMine is ignored. The injected mineModel itself is returned, so it must be
   * an IMineModel. A null model throws NullPointerException here.
   */
  public static IMineModel provideMineView(MineModule instance, MineModel mineModel) {
    instance.provideMine(mineModel);
    return Preconditions.checkNotNull(mineModel, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IMineModel get() {
    return provideMineView(mineModule, mineModelProvider.get());
  }
}
