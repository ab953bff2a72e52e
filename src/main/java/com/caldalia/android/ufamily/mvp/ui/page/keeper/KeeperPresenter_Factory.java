/*
 * Dagger Factory that builds a new KeeperPresenter on each get(). It passes a model and a view
 * from their providers to the constructor. It then sets the base presenter's model field from a
 * separate IKeeperModel provider. The static create and newInstance methods build the factory or
 * the presenter directly.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeeperPresenter_Factory implements Factory<KeeperPresenter> {
  private final Provider<IKeeperModel> keeperModelProvider;

  private final Provider<KeeperView> keeperViewProvider;

  private final Provider<IKeeperModel> modelProvider;

  public KeeperPresenter_Factory(Provider<IKeeperModel> keeperModelProvider,
      Provider<KeeperView> keeperViewProvider, Provider<IKeeperModel> modelProvider) {
    this.keeperModelProvider = keeperModelProvider;
    this.keeperViewProvider = keeperViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public KeeperPresenter get() {
    KeeperPresenter instance = newInstance(keeperModelProvider.get(), keeperViewProvider.get());
    // Member injection runs after construction. The model it sets comes from modelProvider, which
    // need not be the same provider as the one used for the constructor argument.
    BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static KeeperPresenter_Factory create(Provider<IKeeperModel> keeperModelProvider,
      Provider<KeeperView> keeperViewProvider, Provider<IKeeperModel> modelProvider) {
    return new KeeperPresenter_Factory(keeperModelProvider, keeperViewProvider, modelProvider);
  }

  public static KeeperPresenter newInstance(IKeeperModel keeperModel, KeeperView keeperView) {
    return new KeeperPresenter(keeperModel, keeperView);
  }
}
