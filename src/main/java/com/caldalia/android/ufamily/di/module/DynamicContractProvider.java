/*
 * Dagger factory for IDynamicModel. On each get() it pulls a DynamicModel from its provider and
 * passes it through DynamicModule.bindDynamicContract. The bind result is discarded, and the model
 * itself is null-checked and returned. That is the same object, because the bind method returns
 * its argument.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.model.DynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.AboutGoodsView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.FansView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds IDynamicModel to the DynamicModel from dynamicModelProvider. That provider is
 * called again on every get().
 */
public final class DynamicContractProvider implements Factory<IDynamicModel> {
  private final DynamicModule dynamicModule;
  /**
   * Queried once per get(). Whether successive results are new or shared objects depends only on
   * this provider.
   */
  private final Provider<DynamicModel> dynamicModelProvider;

  public DynamicContractProvider(DynamicModule dynamicModule,
      Provider<DynamicModel> dynamicModelProvider) {
    this.dynamicModule = dynamicModule;
    this.dynamicModelProvider = dynamicModelProvider;
  }

  public static DynamicContractProvider create(DynamicModule dynamicModule,
      Provider<DynamicModel> dynamicModelProvider) {
    return new DynamicContractProvider(dynamicModule, dynamicModelProvider);
  }

  public static IDynamicModel provideDynamicContract(DynamicModule instance,
      DynamicModel dynamicModel) {
    // Runs before the null check, so a null model still reaches the module first, and the
    // NullPointerException then comes from the next line.
    instance.bindDynamicContract(dynamicModel);
    return Preconditions.checkNotNull(dynamicModel, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IDynamicModel get() {
    // This class keeps no reference to the model it returns.
    return provideDynamicContract(dynamicModule, dynamicModelProvider.get());
  }
}
