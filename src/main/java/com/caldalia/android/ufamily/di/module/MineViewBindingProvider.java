package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.model.MineModel;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MineModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MineModel2 by passing the injected MineModel through MineModule.
 */
public final class MineViewBindingProvider implements Factory<MineModel2> {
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
   * a MineModel2. A null model throws NullPointerException here.
   */
  public static MineModel2 provideMineView(MineModule instance, MineModel mineModel) {
    instance.provideMine(mineModel);
    return Preconditions.checkNotNull(mineModel, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MineModel2 get() {
    return provideMineView(mineModule, mineModelProvider.get());
  }
}
