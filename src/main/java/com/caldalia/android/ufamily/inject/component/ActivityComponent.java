/*
 * Wires TeamCommentsActivity's presenter by hand. The constructor sets up a lazy
 * TeamCommentsModel, built from the app component's repository manager, Gson and application, and
 * then a lazy presenter built from that model (passed through TeamCommentsModule), the module's
 * view and the app's error handler. Callers go through builder(), supply both the module and the
 * app component, call build(), and then call inject.
 */
package com.caldalia.android.ufamily.inject.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.di.module.TeamCommentsModule;
import com.caldalia.android.ufamily.mvp.model.TeamCommentsModel_Factory;
import com.caldalia.android.ufamily.mvp.presenter.TeamCommentsPresenter;
import com.caldalia.android.ufamily.mvp.presenter.TeamCommentsPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.activity.TeamCommentsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for TeamCommentsActivity: one model and one TeamCommentsPresenter per component, the model and
 * the error handler from the app component.
 */
public final class ActivityComponent {
  private final Provider<TeamCommentsPresenter> presenterProvider;

  private ActivityComponent(TeamCommentsModule module, AppComponent appComponent) {
    // DoubleCheck memoizes the factory, so the app component's getters run only when the model is
    // first needed, and they run once per component.
    Provider<com.caldalia.android.ufamily.mvp.model.TeamCommentsModel> modelProvider = DoubleCheck.provider(
        TeamCommentsModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application));
    // The model supplier goes through provideModel so that the presenter receives it as
    // TeamCommentsContract. The view comes from the module as stored.
    this.presenterProvider = DoubleCheck.provider(TeamCommentsPresenter_Factory.create(
        () -> module.provideModel(modelProvider.get()), module::provideView, appComponent::rxErrorHandler));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(TeamCommentsActivity activity) {
    // The first call creates the model and the presenter. Every later call on this component, even
    // for another activity instance, hands over that same presenter.
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private TeamCommentsModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder teamCommentsModule(TeamCommentsModule module) {
      // checkNotNull throws NullPointerException on null, so a null module fails here rather than
      // in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * If either setter was skipped, checkBuilderRequirement throws IllegalStateException before
     * any provider is created.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(module, TeamCommentsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityComponent(module, appComponent);
    }
  }
}
