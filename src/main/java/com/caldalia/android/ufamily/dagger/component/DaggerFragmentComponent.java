/*
 * Builds the presenter for AppointmentResultFragment and hands it to the fragment. The constructor
 * feeds a memoized AppointmentModel into a memoized AppointmentPresenter, and reads every other
 * dependency lazily from the app component through method references. inject pushes that presenter
 * into the fragment. Callers must go through the builder, which needs both the fragment module and
 * the app component before build.
 */
package com.caldalia.android.ufamily.dagger.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.FragmentPresenterInjector;
import com.caldalia.android.ufamily.di.module.FragmentModule;
import com.caldalia.android.ufamily.mvp.model.AppointmentModel;
import com.caldalia.android.ufamily.mvp.model.AppointmentModel_Factory;
import com.caldalia.android.ufamily.mvp.presenter.AppointmentPresenter;
import com.caldalia.android.ufamily.mvp.presenter.AppointmentPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.fragment.AppointmentResultFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for AppointmentResultFragment: one AppointmentModel and one AppointmentPresenter
 * per component, the rest from the app component.
 */
public final class DaggerFragmentComponent {
  /**
   * Memoized by DoubleCheck, so every inject on one component instance receives the same
   * presenter, while a new component yields a new one.
   */
  private final Provider<AppointmentPresenter> presenterProvider;

  private DaggerFragmentComponent(FragmentModule module, AppComponent appComponent) {
    // Nothing is built yet. The app component's getters run only when the model is first
    // requested, which happens when the presenter is first built.
    Provider<AppointmentModel> modelProvider = DoubleCheck.provider(AppointmentModel_Factory.create(
        appComponent::repositoryManager, appComponent::gson, appComponent::application));
    // The model passes through module.provideModel before it reaches the presenter, so the module
    // decides which model object the presenter receives.
    this.presenterProvider = DoubleCheck.provider(AppointmentPresenter_Factory.create(
        () -> module.provideModel(modelProvider.get()), module::provideView, appComponent::rxErrorHandler,
        appComponent::application, appComponent::imageLoader, appComponent::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(AppointmentResultFragment fragment) {
    FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private FragmentModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A skipped setter makes this throw IllegalStateException naming the missing type; a null
     * argument to either setter has already thrown NullPointerException there.
     */
    public DaggerFragmentComponent build() {
      Preconditions.checkBuilderRequirement(module, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentComponent(module, appComponent);
    }
  }
}
