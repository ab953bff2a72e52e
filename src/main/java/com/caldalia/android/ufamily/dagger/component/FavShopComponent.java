/*
 * Supplies one presenter to the shop's main fragment, its order screen and its join-edit screen.
 * The constructor chains a memoized ShopModel, built from the repository manager alone, into a
 * memoized FavShopPresenter whose model passes through the module. Each inject overload hands the
 * same presenter instance to its screen, so state held in the presenter is shared by every screen
 * injected from one component. Separate components give separate presenters.
 */
package com.caldalia.android.ufamily.dagger.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.app.base.review.FragmentPresenterInjector;
import com.caldalia.android.ufamily.di.module.FavShopFragmentModule;
import com.caldalia.android.ufamily.mvp.model.ShopModel;
import com.caldalia.android.ufamily.mvp.model.ShopModel_Factory;
import com.caldalia.android.ufamily.mvp.presenter.FavShopPresenter;
import com.caldalia.android.ufamily.mvp.presenter.FavShopPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.activity.FavShopJoinEditActivity;
import com.caldalia.android.ufamily.mvp.ui.activity.OrderTempActivity;
import com.caldalia.android.ufamily.mvp.ui.fragment.ShopMainFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for the native shop's screens (ShopMainFragment, OrderTempActivity,
 * FavShopJoinEditActivity): one ShopModel and one FavShopPresenter per component, the repository
 * manager and the error handler from the app component.
 */
public final class FavShopComponent {
  private final Provider<FavShopPresenter> presenterProvider;

  private FavShopComponent(FavShopFragmentModule module, AppComponent appComponent) {
    // ShopModel_Factory receives only the repository manager; no Gson or application reaches the
    // model here.
    Provider<ShopModel> modelProvider = DoubleCheck.provider(
        ShopModel_Factory.create(appComponent::repositoryManager));
    this.presenterProvider = DoubleCheck.provider(FavShopPresenter_Factory.create(
        () -> module.provideModel(modelProvider.get()), module::provideView, appComponent::rxErrorHandler));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fragments go through FragmentPresenterInjector and activities through
   * ActivityPresenterInjector, but the presenter they receive is the same object either way.
   */
  public void inject(ShopMainFragment fragment) {
    FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
  }

  public void inject(OrderTempActivity activity) {
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  public void inject(FavShopJoinEditActivity activity) {
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private FavShopFragmentModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder favShopFragmentModule(FavShopFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped, so the presenter can never be
     * built without its module.
     */
    public FavShopComponent build() {
      Preconditions.checkBuilderRequirement(module, FavShopFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FavShopComponent(module, appComponent);
    }
  }
}
