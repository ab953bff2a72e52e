/*
 * Builds the housekeeping presenter and injects it into both the list fragment and the staff list
 * fragment. Instead of generated factories, the constructor creates the model and presenter by
 * hand in lambdas, filling their extra dependencies through setters from the app component. Both
 * providers are memoized, so every fragment injected from one component shares a single presenter
 * and a single model.
 */
package com.caldalia.android.ufamily.dagger.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.FragmentPresenterInjector;
import com.caldalia.android.ufamily.di.module.HouseKeepListModule;
import com.caldalia.android.ufamily.mvp.model.HouseKeepModel;
import com.caldalia.android.ufamily.mvp.presenter.HouseKeepPresenter;
import com.caldalia.android.ufamily.mvp.ui.fragment.HouseKeepListFragment;
import com.caldalia.android.ufamily.mvp.ui.fragment.HouseStaffListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for the housekeeping list (HouseKeepListFragment) and its staff pages
 * (HouseStaffListFragment): one HouseKeepModel and one HouseKeepPresenter per component, with
 * their injected fields from the app component.
 */
public final class DaggerHouseKeepFragmentComponent {
  private final Provider<HouseKeepPresenter> presenterProvider;

  private DaggerHouseKeepFragmentComponent(HouseKeepListModule module, AppComponent appComponent) {
    // The model is constructed with the repository manager and then given Gson and the application
    // before it is returned, so anything that reads it later sees both set.
    Provider<HouseKeepModel> modelProvider = DoubleCheck.provider(() -> {
      HouseKeepModel model = new HouseKeepModel(appComponent.repositoryManager());
      model.setGson(appComponent.gson());
      model.setApplication(appComponent.application());
      return model;
    });
    // The module first sees the model and then supplies the view. The error handler, application,
    // image loader and app manager are set only after construction, so the presenter's constructor
    // cannot rely on them.
    this.presenterProvider = DoubleCheck.provider(() -> {
      HouseKeepPresenter presenter = new HouseKeepPresenter(module.provideModel(modelProvider.get()),
          module.provideView());
      presenter.setMErrorHandler(appComponent.rxErrorHandler());
      presenter.setApplication(appComponent.application());
      presenter.setImageLoader(appComponent.imageLoader());
      presenter.setAppManager(appComponent.appManager());
      return presenter;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Overloads are chosen by the argument's static type, so callers must pass the concrete
   * fragment. Whichever overload runs first triggers creation of the model and presenter.
   */
  public void inject(HouseKeepListFragment fragment) {
    FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
  }

  public void inject(HouseStaffListFragment fragment) {
    FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private HouseKeepListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder houseKeepListModule(HouseKeepListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either the module or the app component was never set.
     */
    public DaggerHouseKeepFragmentComponent build() {
      Preconditions.checkBuilderRequirement(module, HouseKeepListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHouseKeepFragmentComponent(module, appComponent);
    }
  }
}
