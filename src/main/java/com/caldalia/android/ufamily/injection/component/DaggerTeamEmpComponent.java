/*
 * Wires TeamEmpActivity's presenter by hand. The constructor sets up a memoized TeamEmpModel that
 * reads the repository manager, Gson and application from the app component, and a memoized
 * TeamEmpPresenter that takes that model through TeamEmpModule, the module's view and the app's
 * error handler. Use builder(), give both the module and the app component, call build(), then
 * inject the activity.
 */
package com.caldalia.android.ufamily.injection.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.di.module.TeamEmpModule;
import com.caldalia.android.ufamily.mvp.model.TeamEmpModel_Factory;
import com.caldalia.android.ufamily.mvp.presenter.TeamEmpPresenter;
import com.caldalia.android.ufamily.mvp.presenter.TeamEmpPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.activity.TeamEmpActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for TeamEmpActivity: one model and one TeamEmpPresenter per component, the model and
 * the error handler from the app component.
 */
public final class DaggerTeamEmpComponent {
  private final Provider<TeamEmpPresenter> presenterProvider;

  private DaggerTeamEmpComponent(TeamEmpModule module, AppComponent appComponent) {
    // Wrapping the factory in DoubleCheck defers creating the model until first use and keeps a
    // single instance for this component.
    Provider<com.caldalia.android.ufamily.mvp.model.TeamEmpModel> modelProvider = DoubleCheck.provider(
        TeamEmpModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application));
    // provideModel is applied to the cached model each time the presenter factory asks for it. The
    // presenter itself is also memoized, so this happens once.
    this.presenterProvider = DoubleCheck.provider(TeamEmpPresenter_Factory.create(
        () -> module.provideModel(modelProvider.get()), module::provideView, appComponent::rxErrorHandler));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(TeamEmpActivity activity) {
    // Every inject on the same component passes the same presenter, created on the first call.
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private TeamEmpModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder teamEmpModule(TeamEmpModule module) {
      // Null is rejected immediately with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module or app component makes checkBuilderRequirement throw IllegalStateException,
     * so the constructor never sees null.
     */
    public DaggerTeamEmpComponent build() {
      Preconditions.checkBuilderRequirement(module, TeamEmpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamEmpComponent(module, appComponent);
    }
  }
}
