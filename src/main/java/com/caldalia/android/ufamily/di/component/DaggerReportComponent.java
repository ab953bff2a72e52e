/*
 * Wires the report screen. The Builder takes a ReportModule and an AppComponent, and initialize
 * feeds the app-level repository manager, Gson and Application into a ReportModel. The module
 * turns that model into an IReportModel, which then goes to one cached ReportPresenter along with
 * a ReportView and the error handler. inject gives that presenter to a ReportActivity; every
 * injected activity from one component shares that presenter.
 */
package com.caldalia.android.ufamily.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.di.module.ReportModule;
import com.caldalia.android.ufamily.di.module.ReportProviderFactory;
import com.caldalia.android.ufamily.di.module.ReportRepositoryFactory;
import com.caldalia.android.ufamily.mvp.model.ReportModel;
import com.caldalia.android.ufamily.mvp.model.ReportModel_Factory;
import com.caldalia.android.ufamily.mvp.presenter.ReportPresenter;
import com.caldalia.android.ufamily.mvp.presenter.ReportPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.activity.ReportActivity;
import com.caldalia.android.ufamily.report.IReportModel;
import com.caldalia.android.ufamily.report.ReportView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerReportComponent implements ReportComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Not cached; the only reader in this component is the cached reportDataProvider, so it builds
   * at most one ReportModel here.
   */
  private Provider<ReportModel> reportModelProvider;

  private Provider<IReportModel> reportDataProvider;

  private Provider<ReportView> reportStateProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ReportPresenter> reportPresenterProvider;

  /**
   * initialize has to complete here, since inject reads reportPresenterProvider and that field is
   * null until then.
   */
  private DaggerReportComponent(ReportModule reportModuleParam, AppComponent appComponentParam) {
    initialize(reportModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ReportModule reportModuleParam, final AppComponent appComponentParam) {
    // The app-level wrappers come first because ReportModel_Factory.create captures the provider
    // fields as they are at that moment.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);

    this.gsonProvider = new GsonProvider(appComponentParam);

    this.applicationProvider = new ApplicationProvider(appComponentParam);

    this.reportModelProvider = ReportModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider);
    // DoubleCheck makes the module's IReportModel a single instance per component, even though the
    // model behind it is uncached.
    this.reportDataProvider = DoubleCheck.provider(ReportProviderFactory.create(reportModuleParam, reportModelProvider));
    this.reportStateProvider =
        DoubleCheck.provider(ReportRepositoryFactory.create(reportModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // reportDataProvider is passed as both the first and third arguments, so both receive the same
    // cached IReportModel. The presenter itself is also cached.
    this.reportPresenterProvider =
        DoubleCheck.provider(
            ReportPresenter_Factory.create(
                reportDataProvider,
                reportStateProvider,
                reportDataProvider,
                rxErrorHandlerProvider));
  }

  /**
   * The first get builds the presenter through its factory, and later calls return the same
   * presenter.
   */
  private ReportActivity injectReportActivity(ReportActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance,reportPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ReportActivity activity) {
    injectReportActivity(activity);
  }

  /**
   * Both inputs must be set: setters throw on null, and build throws IllegalStateException naming
   * the missing class before any component is constructed.
   */
  public static final class Builder {
    private ReportModule reportModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder reportModule(ReportModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ReportComponent build() {
      Preconditions.checkBuilderRequirement(reportModule, ReportModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReportComponent(reportModule, appComponent);
    }
  }

  /**
   * Fetches the Application from the app component on each get, with a null result raising
   * NullPointerException and the quoted message.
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

  /**
   * Same per-call lookup and null check, for the error handler handed to ReportPresenter.
   */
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
