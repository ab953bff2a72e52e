/*
 * Wires presenters into the eleven activities and fragments this component injects, from a
 * DynamicModule and an AppComponent that the Builder must both receive before build(). The
 * constructor runs initialize once. It assigns every Provider field in dependency order and wraps
 * most of them in DoubleCheck, so one component holds a single IDynamicModel, one of each module
 * view, and one each of the detail, publish and topic presenters. Each inject call passes a screen
 * its presenter. Cached presenters come straight from their providers, while the other five
 * presenter types are built per call and then member-injected with the shared model and an error
 * handler read from the AppComponent.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.app.base.review.FragmentPresenterInjector;
import com.caldalia.android.ufamily.di.module.DynamicAdapterProvider;
import com.caldalia.android.ufamily.di.module.DynamicCommentViewProvider;
import com.caldalia.android.ufamily.di.module.DynamicContractProvider;
import com.caldalia.android.ufamily.di.module.DynamicFragmentProvider;
import com.caldalia.android.ufamily.di.module.DynamicItemViewProvider;
import com.caldalia.android.ufamily.di.module.DynamicLikeViewProvider;
import com.caldalia.android.ufamily.di.module.DynamicModule;
import com.caldalia.android.ufamily.di.module.DynamicPresenterProvider;
import com.caldalia.android.ufamily.di.module.DynamicViewProvider;
import com.caldalia.android.ufamily.mvp.model.DynamicModel;
import com.caldalia.android.ufamily.mvp.model.DynamicModelFactory;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.AboutGoodsView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.CommentView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicBaseView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.FansView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.ShieldReportView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.TopicView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.UserDynamicView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.about.DynamicAboutMeFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.about.DynamicAboutMePresenter;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.about.DynamicAboutMePresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.about.DynamicAboutMePresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail.DynamicDetailFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail.DynamicPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail.DynamicPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans.FansFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans.FansPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans.FansPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans.FansPresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.person.PersonDynamicActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.person.PersonDynamicFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.person.PersonDynamicPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.person.PersonDynamicPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.person.PersonDynamicPresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.publish.DynamicPublishFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.publish.DynamicPublishPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.publish.DynamicPublishPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.report.DynamicReportPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.report.DynamicReportPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.report.DynamicReportPresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.report.ReportCardFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.shield.ShieldListActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.shield.ShieldPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.shield.ShieldPresenterFactory;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.shield.ShieldPresenterMembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic.DynamicFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic.DynamicTopicActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic.TopicPickActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic.TopicPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic.TopicPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicComponentImpl implements DynamicComponent {
  /**
   * Asks appComponent.repositoryManager() on every get() and caches nothing; DynamicModelFactory
   * is its only reader.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<DynamicModel> dynamicModelProvider;

  private Provider<IDynamicModel> dynamicPageModelProvider;

  private Provider<CommentView> dynamicViewProvider;

  private Provider<UserDynamicView> personDataProvider;

  /**
   * Not cached, so every get() asks the AppComponent again; the three factory-built presenters
   * read it only when their cached instance is first built.
   */
  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<DynamicPresenter> dynamicDetailPresenterProvider;

  private Provider<DynamicBaseView> publishDataProvider;

  private Provider<DynamicPublishPresenter> publishPresenterProvider;

  private Provider<TopicView> topicDataProvider;

  private Provider<TopicPresenter> topicPresenterProvider;

  private Provider<FansView> fansDataProvider;

  private Provider<AboutGoodsView> aboutMeDataProvider;

  /**
   * Read by both reportPresenter() and shieldPresenter(), so a ReportCardFragment and a
   * ShieldListActivity injected by one component get distinct presenters over the same
   * ShieldReportView.
   */
  private Provider<ShieldReportView> reportDataProvider;

  /**
   * Kept so the five per-call presenters can read rxErrorHandler() during member injection; the
   * cached presenters get theirs through errorHandlerProvider instead.
   */
  private final AppComponent appComponent;

  /**
   * Reached only through Builder.build(), which has already rejected a missing module or
   * AppComponent, so both arguments are non-null here.
   */
  private DynamicComponentImpl(DynamicModule dynamicModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(dynamicModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call, unlike the detail, publish and topic presenters. Only
   * the IDynamicModel and the view it receives are shared.
   */
  private DynamicAboutMePresenter aboutMePresenter() {
    DynamicAboutMePresenter instance =
        DynamicAboutMePresenter_Factory.create(
            this.dynamicPageModelProvider.get(), this.aboutMeDataProvider.get());
    return injectDynamicAboutMePresenter(instance);
  }

  /**
   * Each call yields a new DynamicReportPresenter. Constructor arguments are resolved first, then
   * injectDynamicReportPresenter sets the model and error handler on the finished object.
   */
  private DynamicReportPresenter reportPresenter() {
    DynamicReportPresenter instance =
        DynamicReportPresenter_Factory.newInstance(
            this.dynamicPageModelProvider.get(), this.reportDataProvider.get());
    return injectDynamicReportPresenter(instance);
  }

  /**
   * Built fresh on every FansFragment injection; fansDataProvider is cached, so successive
   * fragments get separate presenters that share one FansView.
   */
  private FansPresenter fansPresenter() {
    FansPresenter instance =
        FansPresenter_Factory.newInstance(
            this.dynamicPageModelProvider.get(), this.fansDataProvider.get());
    return injectFansPresenter(instance);
  }

  /**
   * Used by both the PersonDynamicFragment and PersonDynamicActivity injections. Injecting one of
   * each gives two presenters that share the single cached UserDynamicView and IDynamicModel.
   */
  private PersonDynamicPresenter personDynamicPresenter() {
    PersonDynamicPresenter instance =
        PersonDynamicPresenter_Factory.newInstance(
            this.dynamicPageModelProvider.get(), this.personDataProvider.get());
    return injectPersonDynamicPresenter(instance);
  }

  /**
   * Mirrors reportPresenter(): both pass reportDataProvider.get(), which returns the same cached
   * ShieldReportView to each.
   */
  private ShieldPresenter shieldPresenter() {
    ShieldPresenter instance =
        ShieldPresenterFactory.newInstance(
            this.dynamicPageModelProvider.get(), this.reportDataProvider.get());
    return injectShieldPresenter(instance);
  }

  /**
   * Each create() call receives the current value of the Provider fields it names, so a field must
   * be assigned before any line that passes it on. Moving the DynamicContractProvider line above
   * DynamicModelFactory, for example, would hand null in place of dynamicModelProvider.
   */
  private void initialize(final DynamicModule dynamicModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Not wrapped in DoubleCheck, so each get() on it may build a new DynamicModel. Presenters
    // only ever see the cached IDynamicModel below.
    this.dynamicModelProvider = DynamicModelFactory.create(repositoryManagerProvider);
    // Cached once per component. Every presenter here gets this one IDynamicModel, both as a
    // constructor argument and again through injectMModel.
    this.dynamicPageModelProvider =
        DoubleCheck.provider(DynamicContractProvider.create(dynamicModuleParam, dynamicModelProvider));
    // Each module view is wrapped in DoubleCheck, so its factory's get() runs at most once per
    // component, on first use.
    this.personDataProvider = DoubleCheck.provider(DynamicAdapterProvider.create(dynamicModuleParam));
    this.dynamicViewProvider = DoubleCheck.provider(DynamicLikeViewProvider.create(dynamicModuleParam));
    // Must come before the three presenter factories below, which each take it as their last
    // argument.
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // The IDynamicModel provider fills both the first and third parameters. Because this is
    // cached, DynamicDetailFragment and DynamicFragment injected through one component receive the
    // same DynamicPresenter.
    this.dynamicDetailPresenterProvider =
        DoubleCheck.provider(
            DynamicPresenter_Factory.create(
                dynamicPageModelProvider,
                dynamicViewProvider,
                dynamicPageModelProvider,
                errorHandlerProvider));
    // DynamicPublishFragment is the only injection target of this cached presenter.
    this.publishDataProvider = DoubleCheck.provider(DynamicItemViewProvider.create(dynamicModuleParam));
    this.publishPresenterProvider =
        DoubleCheck.provider(
            DynamicPublishPresenter_Factory.create(
                dynamicPageModelProvider,
                publishDataProvider,
                dynamicPageModelProvider,
                errorHandlerProvider));
    this.topicDataProvider = DoubleCheck.provider(DynamicCommentViewProvider.create(dynamicModuleParam));
    this.topicPresenterProvider =
        DoubleCheck.provider(
            TopicPresenter_Factory.create(
                dynamicPageModelProvider,
                topicDataProvider,
                dynamicPageModelProvider,
                errorHandlerProvider));
    // These three views come last because no factory in this method takes them. They are read only
    // by the per-call presenter methods, which can run only after initialize has finished.
    this.fansDataProvider = DoubleCheck.provider(DynamicPresenterProvider.create(dynamicModuleParam));
    this.aboutMeDataProvider = DoubleCheck.provider(DynamicViewProvider.create(dynamicModuleParam));
    this.reportDataProvider = DoubleCheck.provider(DynamicFragmentProvider.create(dynamicModuleParam));
  }

  /**
   * Each of the eleven inject overrides only forwards to a private injectX method, and the
   * instance that method returns is discarded.
   */
  @Override
  public void inject(PersonDynamicFragment fragment) {
    injectPersonDynamicFragment(fragment);
  }

  @Override
  public void inject(ShieldListActivity activity) {
    injectShieldListActivity(activity);
  }

  @Override
  public void inject(DynamicDetailFragment fragment) {
    injectDynamicDetailFragment(fragment);
  }

  @Override
  public void inject(ReportCardFragment fragment) {
    injectReportCardFragment(fragment);
  }

  @Override
  public void inject(PersonDynamicActivity activity) {
    injectPersonDynamicActivity(activity);
  }

  @Override
  public void inject(DynamicTopicActivity activity) {
    injectDynamicTopicActivity(activity);
  }

  @Override
  public void inject(FansFragment fragment) {
    injectFansFragment(fragment);
  }

  @Override
  public void inject(DynamicAboutMeFragment fragment) {
    injectDynamicAboutMeFragment(fragment);
  }

  @Override
  public void inject(DynamicFragment fragment) {
    injectDynamicFragment(fragment);
  }

  @Override
  public void inject(DynamicPublishFragment fragment) {
    injectDynamicPublishFragment(fragment);
  }

  @Override
  public void inject(TopicPickActivity activity) {
    injectTopicPickActivity(activity);
  }

  private PersonDynamicFragment injectPersonDynamicFragment(
      PersonDynamicFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, personDynamicPresenter());
    return instance;
  }

  private ShieldListActivity injectShieldListActivity(ShieldListActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, shieldPresenter());
    return instance;
  }

  private DynamicDetailFragment injectDynamicDetailFragment(
      DynamicDetailFragment instance) {
    // Cached presenter: later injections, including new DynamicDetailFragment instances, receive
    // the object built on first use.
    FragmentPresenterInjector.injectPresenter(instance, dynamicDetailPresenterProvider.get());
    return instance;
  }

  private ReportCardFragment injectReportCardFragment(ReportCardFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, reportPresenter());
    return instance;
  }

  private PersonDynamicActivity injectPersonDynamicActivity(
      PersonDynamicActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, personDynamicPresenter());
    return instance;
  }

  private DynamicTopicActivity injectDynamicTopicActivity(DynamicTopicActivity instance) {
    // DynamicTopicActivity and TopicPickActivity both take topicPresenterProvider.get(), so within
    // one component they receive the same TopicPresenter.
    ActivityPresenterInjector.injectPresenter(instance, topicPresenterProvider.get());
    return instance;
  }

  private FansFragment injectFansFragment(FansFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, fansPresenter());
    return instance;
  }

  private DynamicAboutMeFragment injectDynamicAboutMeFragment(DynamicAboutMeFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, aboutMePresenter());
    return instance;
  }

  private DynamicFragment injectDynamicFragment(DynamicFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, dynamicDetailPresenterProvider.get());
    return instance;
  }

  private DynamicPublishFragment injectDynamicPublishFragment(
      DynamicPublishFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, publishPresenterProvider.get());
    return instance;
  }

  /**
   * Runs after the constructor has returned, so both fields set here are still unset while the
   * constructor executes. The model passed is the same cached IDynamicModel the constructor
   * already received. If rxErrorHandler() returns null, checkNotNull throws NullPointerException
   * with the given message.
   */
  private DynamicAboutMePresenter injectDynamicAboutMePresenter(
      DynamicAboutMePresenter instance) {
    BasePresenter_MembersInjector.injectMModel(instance, dynamicPageModelProvider.get());
    DynamicAboutMePresenter_MembersInjector.injectErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DynamicReportPresenter injectDynamicReportPresenter(
      DynamicReportPresenter instance) {
    BasePresenter_MembersInjector.injectMModel(instance, dynamicPageModelProvider.get());
    DynamicReportPresenter_MembersInjector.injectErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PersonDynamicPresenter injectPersonDynamicPresenter(
      PersonDynamicPresenter instance) {
    BasePresenter_MembersInjector.injectMModel(instance, dynamicPageModelProvider.get());
    PersonDynamicPresenter_MembersInjector.injectErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShieldPresenter injectShieldPresenter(ShieldPresenter instance) {
    BasePresenter_MembersInjector.injectMModel(instance, dynamicPageModelProvider.get());
    ShieldPresenterMembersInjector.injectErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FansPresenter injectFansPresenter(FansPresenter instance) {
    BasePresenter_MembersInjector.injectMModel(instance, dynamicPageModelProvider.get());
    // FansPresenter's setter is named injectRxErrorHandler rather than injectErrorHandler, but it
    // is fed the same AppComponent value.
    FansPresenter_MembersInjector.injectRxErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TopicPickActivity injectTopicPickActivity(TopicPickActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, topicPresenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order, and each rejects null with NullPointerException.
   */
  public static final class Builder {
    private DynamicModule dynamicModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Checks the module first, so if both are missing the IllegalStateException names
     * DynamicModule.
     */
    public DynamicComponent build() {
      Preconditions.checkBuilderRequirement(dynamicModule, DynamicModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DynamicComponentImpl(dynamicModule, appComponent);
    }

    public Builder setDynamicModule(DynamicModule dynamicModuleParam) {
      this.dynamicModule = Preconditions.checkNotNull(dynamicModuleParam);
      return this;
    }
  }

  /**
   * Delegates to the AppComponent on every get() with no caching; a null result raises
   * NullPointerException carrying the message below.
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

  /**
   * Same pattern as RepositoryManagerProvider but for rxErrorHandler(); read by the three cached
   * presenter factories.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
