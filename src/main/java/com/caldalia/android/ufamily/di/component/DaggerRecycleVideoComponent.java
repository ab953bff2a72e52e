/*
 * Wires the dependencies of the recycle video screen. The Builder takes a VideoModule and an
 * AppComponent, and initialize chains the app-level repository manager, Gson and Application into
 * a RecycleVideoModel. That model passes through the module, and the result feeds one cached
 * RecycleVideoPresenter. The single inject method gives that presenter to a RecycleVideoActivity;
 * because of DoubleCheck, the module outputs and the presenter are created once per component and
 * shared across repeated injects.
 */
package com.caldalia.android.ufamily.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.di.module.VideoModule;
import com.caldalia.android.ufamily.di.module.VideoPresenterProvider;
import com.caldalia.android.ufamily.di.module.VideoContractProvider;
import com.caldalia.android.ufamily.mvp.model.RecycleVideoModel;
import com.caldalia.android.ufamily.mvp.model.RecycleVideoModel_Factory;
import com.caldalia.android.ufamily.mvp.presenter.RecycleVideoPresenter;
import com.caldalia.android.ufamily.mvp.presenter.RecycleVideoPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.activity.RecycleVideoActivity;
import com.caldalia.android.ufamily.report.CommentModel;
import com.caldalia.android.ufamily.report.CommentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRecycleVideoComponent implements RecycleVideoComponent {
  /**
   * Produces the model that the module wraps into recycleVideoDataProvider. It is not cached
   * itself and is read here only through that cached provider.
   */
  private Provider<RecycleVideoModel> recycleVideoModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<CommentModel> recycleVideoDataProvider;

  private Provider<CommentView> recycleVideoStateProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RecycleVideoPresenter> recycleVideoPresenterProvider;

  /**
   * Keeps no AppComponent field; every app-level value is reached through the wrapper providers
   * built in initialize, which must finish before inject reads recycleVideoPresenterProvider.
   */
  private DaggerRecycleVideoComponent(VideoModule videoModuleParam, AppComponent appComponentParam) {
    initialize(videoModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VideoModule videoModuleParam, final AppComponent appComponentParam) {
    // The three app-level wrappers are built before RecycleVideoModel_Factory.create because that
    // call captures the current field values; if the order were swapped, it would capture nulls.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);

    this.gsonProvider = new GsonProvider(appComponentParam);

    this.applicationProvider = new ApplicationProvider(appComponentParam);

    this.recycleVideoModelProvider = RecycleVideoModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider);
    // The module turns the model into a CommentModel, and DoubleCheck makes that result a single
    // instance for this component.
    this.recycleVideoDataProvider = DoubleCheck.provider(VideoContractProvider.create(videoModuleParam, recycleVideoModelProvider));
    this.recycleVideoStateProvider =
        DoubleCheck.provider(VideoPresenterProvider.create(videoModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // recycleVideoDataProvider fills both the first and third arguments, so both receive the same
    // cached CommentModel. Because the presenter is cached, every activity injected from this
    // component gets one shared presenter.
    this.recycleVideoPresenterProvider =
        DoubleCheck.provider(
            RecycleVideoPresenter_Factory.create(
                recycleVideoDataProvider,
                recycleVideoStateProvider,
                recycleVideoDataProvider,
                rxErrorHandlerProvider));
  }

  /**
   * The first get on the cached provider builds the presenter, and later calls return that same
   * object.
   */
  private RecycleVideoActivity injectRecycleVideoActivity(RecycleVideoActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance,recycleVideoPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RecycleVideoActivity activity) {
    injectRecycleVideoActivity(activity);
  }

  /**
   * Both inputs are required: setters reject null at once, and build throws IllegalStateException
   * naming whichever class was never supplied.
   */
  public static final class Builder {
    private VideoModule videoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder videoModule(VideoModule videoModule) {
      this.videoModule = Preconditions.checkNotNull(videoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RecycleVideoComponent build() {
      Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRecycleVideoComponent(videoModule, appComponent);
    }
  }

  /**
   * Each of the four nested providers reads its value from the app component on every get rather
   * than caching it, and throws NullPointerException with the quoted message if that value is
   * null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Gson handed to RecycleVideoModel through its factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
