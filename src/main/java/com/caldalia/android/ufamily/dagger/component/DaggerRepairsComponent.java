/*
 * Builds the presenter for PropertyEvaluationActivity from a repairs model and the module's view,
 * and injects it through the activity injector. Model and presenter are each memoized, so repeated
 * inject calls on one component reuse one presenter. The builder class is named after the
 * activity, not the component, and its build refuses to run until the repairs module and the app
 * component are both set.
 */
package com.caldalia.android.ufamily.dagger.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.di.module.RepairsModule;
import com.caldalia.android.ufamily.mvp.model.RepairsModel_Factory;
import com.caldalia.android.ufamily.mvp.presenter.RepairsPresenter;
import com.caldalia.android.ufamily.mvp.presenter.RepairsPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.activity.PropertyEvaluationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for PropertyEvaluationActivity: one model and one RepairsPresenter per component, the model and
 * the error handler from the app component.
 */
public final class DaggerRepairsComponent {
  private final Provider<RepairsPresenter> presenterProvider;

  private DaggerRepairsComponent(RepairsModule module, AppComponent appComponent) {
    // The model's three dependencies are read from the app component only when the presenter first
    // asks for its model.
    Provider<com.caldalia.android.ufamily.mvp.model.RepairsModel> modelProvider = DoubleCheck.provider(
        RepairsModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application));
    // This presenter factory takes just model, view and error handler, with the model routed
    // through module.provideModel. No application, image loader or app manager is passed here.
    this.presenterProvider = DoubleCheck.provider(RepairsPresenter_Factory.create(
        () -> module.provideModel(modelProvider.get()), module::provideView, appComponent::rxErrorHandler));
  }

  public static PropertyEvaluationComponentBuilder builder() {
    return new PropertyEvaluationComponentBuilder();
  }

  public void inject(PropertyEvaluationActivity activity) {
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  public static final class PropertyEvaluationComponentBuilder {
    private RepairsModule module;

    private AppComponent appComponent;

    private PropertyEvaluationComponentBuilder() {
    }

    public PropertyEvaluationComponentBuilder repairsModule(RepairsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public PropertyEvaluationComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A null argument to either setter throws NullPointerException at once; a setter that was
     * never called makes this throw IllegalStateException.
     */
    public DaggerRepairsComponent build() {
      Preconditions.checkBuilderRequirement(module, RepairsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRepairsComponent(module, appComponent);
    }
  }
}
