/*
 * Wires two presenters into four activities and fragments from a HomeModule and an AppComponent.
 * initialize builds every provider once in dependency order and wraps all but the repository and
 * error-handler lookups in DoubleCheck. Each component therefore holds one HomeV20Model, one
 * ActiveModel, one HomeView, one ActiveView, one HomeV20Presenter and one ActivePresenter. The
 * four inject methods only fetch a cached presenter and pass it to the activity or fragment
 * injector. Unlike DynamicComponentImpl, no presenter is built per call and no member injection
 * follows construction; the error handler arrives through each presenter factory instead.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.app.base.review.FragmentPresenterInjector;
import com.caldalia.android.ufamily.di.module.HomeModule;
import com.caldalia.android.ufamily.di.module.HomePresenterFactory;
import com.caldalia.android.ufamily.di.module.HomeRepositoryFactory;
import com.caldalia.android.ufamily.di.module.HomeViewFactory;
import com.caldalia.android.ufamily.mvp.model.HomeV20Model;
import com.caldalia.android.ufamily.mvp.model.HomeV20Model_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.active.ActiveDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.active.MyActiveActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.HomeV20Fragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.active.ActiveFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.active.ActivePresenter;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.active.ActivePresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveModel;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveView;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.HomeView;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.presenter.HomeV20Presenter;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.presenter.HomeV20Presenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeActiveComponentImpl implements ActiveComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Also cached, though homeDataProvider is its only reader and is itself cached.
   */
  private Provider<HomeV20Model> homeModelProvider;

  private Provider<ActiveModel> homeDataProvider;

  private Provider<HomeView> homeViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<HomeV20Presenter> homePresenterProvider;

  private Provider<ActiveView> activeDataProvider;

  private Provider<ActivePresenter> activePresenterProvider;

  /**
   * The AppComponent is not stored as a field; only the two nested providers created in initialize
   * keep it.
   */
  private HomeActiveComponentImpl(HomeModule homeModuleParam, AppComponent appComponentParam) {
    initialize(homeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned before any factory receives them. For example, homeDataProvider and
   * errorHandlerProvider must both exist before either presenter factory is created.
   */
  private void initialize(final HomeModule homeModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.homeModelProvider = DoubleCheck.provider(HomeV20Model_Factory.create(repositoryManagerProvider));
    this.homeDataProvider =
        DoubleCheck.provider(HomePresenterFactory.create(homeModuleParam, homeModelProvider));
    this.homeViewProvider = DoubleCheck.provider(HomeRepositoryFactory.create(homeModuleParam));
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // homeDataProvider fills the first and third parameters, so the presenter receives the same
    // cached ActiveModel twice.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomeV20Presenter_Factory.create(
                homeDataProvider, homeViewProvider, homeDataProvider, errorHandlerProvider));
    this.activeDataProvider = DoubleCheck.provider(HomeViewFactory.create(homeModuleParam));
    // Shared by MyActiveActivity, ActiveDetailActivity and ActiveFragment. Injecting all three
    // through one component gives each the identical ActivePresenter, so any state it holds is
    // seen by all three screens.
    this.activePresenterProvider =
        DoubleCheck.provider(
            ActivePresenter_Factory.create(
                homeDataProvider, activeDataProvider, homeDataProvider, errorHandlerProvider));
  }

  @Override
  public void inject(MyActiveActivity activity) {
    injectMyActiveActivity(activity);
  }

  @Override
  public void inject(HomeV20Fragment fragment) {
    injectHomeV20Fragment(fragment);
  }

  @Override
  public void inject(ActiveDetailActivity activity) {
    injectActiveDetailActivity(activity);
  }

  @Override
  public void inject(ActiveFragment fragment) {
    injectActiveFragment(fragment);
  }

  private MyActiveActivity injectMyActiveActivity(MyActiveActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, activePresenterProvider.get());
    return instance;
  }

  /**
   * HomeV20Fragment is the only injection target of homePresenterProvider.
   */
  private HomeV20Fragment injectHomeV20Fragment(HomeV20Fragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ActiveDetailActivity injectActiveDetailActivity(ActiveDetailActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, activePresenterProvider.get());
    return instance;
  }

  private ActiveFragment injectActiveFragment(ActiveFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, activePresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null with NullPointerException and may run in either order. build() throws
   * IllegalStateException if the HomeModule or AppComponent is missing, checking the module first.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public ActiveComponent build() {
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeActiveComponentImpl(homeModule, appComponent);
    }

    public Builder setHomeModule(HomeModule homeModuleParam) {
      this.homeModule = Preconditions.checkNotNull(homeModuleParam);
      return this;
    }
  }

  /**
   * Each get() queries the AppComponent without caching. HomeV20Model_Factory is its only reader,
   * and the DoubleCheck around that factory limits it to one run per component.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uncached lookup of rxErrorHandler() read by the two presenter factories; a null result throws
   * NullPointerException with the message shown.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
