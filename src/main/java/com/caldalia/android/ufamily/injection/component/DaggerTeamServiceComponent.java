/*
 * Wires TeamPresenter for TeamServiceActivity and TeamServiceSearchActivity by hand. The
 * constructor sets up a memoized TeamModel from the app component's repository manager, Gson and
 * application, then a memoized TeamPresenter from that model (as TeamContract via
 * TeamServiceModule), the module's view and the app's error handler. After builder(), both setters
 * and build(), either activity can be injected. Both activities injected through one component
 * receive the same presenter, whose view is the one stored in the module.
 */
package com.caldalia.android.ufamily.injection.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.di.module.TeamServiceModule;
import com.caldalia.android.ufamily.mvp.model.TeamModel_Factory;
import com.caldalia.android.ufamily.mvp.presenter.TeamPresenter;
import com.caldalia.android.ufamily.mvp.presenter.TeamPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.activity.TeamServiceActivity;
import com.caldalia.android.ufamily.mvp.ui.activity.TeamServiceSearchActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for TeamServiceActivity and TeamServiceSearchActivity: one model and one TeamPresenter per component, the model and
 * the error handler from the app component.
 */
public final class DaggerTeamServiceComponent {
  private final Provider<TeamPresenter> presenterProvider;

  private DaggerTeamServiceComponent(TeamServiceModule module, AppComponent appComponent) {
    // The app component's getters are called only when the model is first built, and only once per
    // component.
    Provider<com.caldalia.android.ufamily.mvp.model.TeamModel> modelProvider = DoubleCheck.provider(
        TeamModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application));
    // The view supplier is the module's stored view, not the activity passed to inject.
    this.presenterProvider = DoubleCheck.provider(TeamPresenter_Factory.create(
        () -> module.provideModel(modelProvider.get()), module::provideView, appComponent::rxErrorHandler));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(TeamServiceActivity activity) {
    // The first inject of either activity type creates the model and the presenter; later calls
    // reuse them.
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  public void inject(TeamServiceSearchActivity activity) {
    // This shares the presenter built for TeamServiceActivity if the same component injected that
    // one first.
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private TeamServiceModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder teamServiceModule(TeamServiceModule module) {
      // Null fails here with NullPointerException rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A skipped setter makes checkBuilderRequirement throw IllegalStateException before
     * construction.
     */
    public DaggerTeamServiceComponent build() {
      Preconditions.checkBuilderRequirement(module, TeamServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamServiceComponent(module, appComponent);
    }
  }
}
