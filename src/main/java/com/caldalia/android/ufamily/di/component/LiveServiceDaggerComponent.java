/*
 * Wires the presenter for LiveServiceActivity without a module, because the builder takes the view
 * directly. The constructor memoizes three things: a model typed as the ILiveServiceModel
 * contract, a service list, and the presenter built from those two plus lazily read app-level
 * objects. inject then pushes that presenter into the activity.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.core.contract.ILiveServiceModel;
import com.caldalia.android.ufamily.core.contract.LiveServiceView;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity;
import com.caldalia.android.ufamily.mvp.model.LiveServiceModel_Factory;
import com.caldalia.android.ufamily.mvp.presenter.LiveServicePresenter;
import com.caldalia.android.ufamily.mvp.presenter.LiveServicePresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.activity.LiveServiceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * Object graph for LiveServiceActivity: the view is bound directly (no module); one model, one
 * service list and one LiveServicePresenter per component, the rest from the app component.
 */
public final class LiveServiceDaggerComponent {
  private final Provider<LiveServicePresenter> presenterProvider;

  private LiveServiceDaggerComponent(LiveServiceView view, AppComponent appComponent) {
    // The trailing ::get adapts the generated factory into a Provider of the contract type, so the
    // presenter factory receives the model as ILiveServiceModel.
    Provider<ILiveServiceModel> modelProvider = DoubleCheck.provider(
        LiveServiceModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)::get);
    // Memoized, so every get on one component returns the same list, which starts out empty.
    Provider<List<HomeServiceEntity>> servicesProvider = DoubleCheck.provider(ArrayList::new);
    // The view is captured in a lambda, so every request returns the instance given to the
    // builder.
    this.presenterProvider = DoubleCheck.provider(LiveServicePresenter_Factory.create(modelProvider,
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, servicesProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(LiveServiceActivity activity) {
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private LiveServiceView view;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder view(LiveServiceView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the view and the app component must be set, or this throws IllegalStateException.
     */
    public LiveServiceDaggerComponent build() {
      Preconditions.checkBuilderRequirement(view, LiveServiceView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LiveServiceDaggerComponent(view, appComponent);
    }
  }
}
