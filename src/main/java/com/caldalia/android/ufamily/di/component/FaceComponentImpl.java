/*
 * The Builder collects a FaceModule and an AppComponent, and build() constructs the component,
 * whose constructor runs initialize once to assign the repository, model, IFaceModel and FaceView
 * providers in dependency order. Each inject(FacePrewActivity) then calls facePresenter(). That
 * method constructs the presenter, sets its model through BasePresenter_MembersInjector and passes
 * the result to ActivityPresenterInjector.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.di.module.FaceModule;
import com.caldalia.android.ufamily.di.module.FacePresenterFactory;
import com.caldalia.android.ufamily.di.module.FaceViewFactory;
import com.caldalia.android.ufamily.mvp.model.FaceModel;
import com.caldalia.android.ufamily.mvp.model.FaceModel_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.mine.face.IFaceModel;
import com.caldalia.android.ufamily.mvp.ui.page.mine.face.FacePresenter;
import com.caldalia.android.ufamily.mvp.ui.page.mine.face.FacePresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.mine.face.FacePrewActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.face.FaceView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies FacePrewActivity with a new FacePresenter per injection, built from an IFaceModel and
 * FaceView cached once per component. No error handler is injected, and the app component is not
 * kept after initialization.
 */
public final class FaceComponentImpl implements FacePrewComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FaceModel> faceModelProvider;

  private Provider<IFaceModel> faceDataProvider;

  private Provider<FaceView> faceViewProvider;

  /**
   * The AppComponent survives only inside the RepositoryManagerProvider that initialize creates.
   */
  private FaceComponentImpl(FaceModule faceModuleParam, AppComponent appComponentParam) {
    initialize(faceModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The same cached IFaceModel goes to the constructor here and again to injectMModel below, so
   * the presenter never holds two different models.
   */
  private FacePresenter facePresenter() {
    FacePresenter instance =
        FacePresenter_Factory.newInstance(this.faceDataProvider.get(), this.faceViewProvider.get());
    return injectFacePresenter(instance);
  }

  /**
   * FaceModel itself is not cached; it is handed only to the cached IFaceModel provider. That
   * provider must be assigned before facePresenter() first runs.
   */
  private void initialize(final FaceModule faceModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.faceModelProvider = FaceModel_Factory.create(repositoryManagerProvider);
    this.faceDataProvider =
        DoubleCheck.provider(FacePresenterFactory.create(faceModuleParam, faceModelProvider));
    // Two FacePrewActivity injections yield two FacePresenter objects but the same FaceView,
    // because this provider keeps its first result.
    this.faceViewProvider = DoubleCheck.provider(FaceViewFactory.create(faceModuleParam));
  }

  @Override
  public void inject(FacePrewActivity activity) {
    injectFacePrewActivity(activity);
  }

  /**
   * inject ignores the returned activity; only the presenter handed to ActivityPresenterInjector
   * matters.
   */
  private FacePrewActivity injectFacePrewActivity(FacePrewActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, facePresenter());
    return instance;
  }

  private FacePresenter injectFacePresenter(FacePresenter instance) {
    BasePresenter_MembersInjector.injectMModel(instance, faceDataProvider.get());
    return instance;
  }

  /**
   * Both setters reject null with NullPointerException. build() throws IllegalStateException if
   * one was never set, checking FaceModule before AppComponent.
   */
  public static final class Builder {
    private FaceModule faceModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public FacePrewComponent build() {
      Preconditions.checkBuilderRequirement(faceModule, FaceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FaceComponentImpl(faceModule, appComponent);
    }

    public Builder setFaceModule(FaceModule faceModuleParam) {
      this.faceModule = Preconditions.checkNotNull(faceModuleParam);
      return this;
    }
  }

  /**
   * Queries appComponent.repositoryManager() on each get() without caching; FaceModel_Factory is
   * its only reader, and a null result throws NullPointerException with the message shown.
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
}
