/*
 * Supplies presenters to the service, repairs, complaint, fee, notice, order and news screens. The
 * Builder requires a ServiceModule and an AppComponent. initialize() builds a scoped model
 * provider from the AppComponent's repository manager, plus one scoped view provider per screen
 * family from the module. Each inject(...) overload forwards to a private injectX method, which
 * calls newXPresenter to construct a fresh presenter from modelProvider and that family's view
 * provider. injectXPresenter then sets the base model field and, for six of the nine presenter
 * types, an RxErrorHandler fetched from the AppComponent at that moment, before the presenter is
 * handed to the screen.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.app.base.review.FragmentPresenterInjector;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.CommunityNewView;
import com.caldalia.android.ufamily.community.CommunityNoticeView;
import com.caldalia.android.ufamily.community.ComplainView;
import com.caldalia.android.ufamily.community.GMOrderView;
import com.caldalia.android.ufamily.community.KeeperView;
import com.caldalia.android.ufamily.community.PropertyFeeView;
import com.caldalia.android.ufamily.community.RepairsView;
import com.caldalia.android.ufamily.community.ServiceHelperView;
import com.caldalia.android.ufamily.community.ServiceView;
import com.caldalia.android.ufamily.di.module.AdapterFactory;
import com.caldalia.android.ufamily.di.module.ChannelFactory;
import com.caldalia.android.ufamily.di.module.ProvideConfigFactory;
import com.caldalia.android.ufamily.di.module.ProvideMineConfigFactory;
import com.caldalia.android.ufamily.di.module.ReporterFactory;
import com.caldalia.android.ufamily.di.module.RepositoryFactory;
import com.caldalia.android.ufamily.di.module.RouterFactory;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.di.module.ServiceViewFactory;
import com.caldalia.android.ufamily.di.module.SourceFactory;
import com.caldalia.android.ufamily.di.module.StoreFactory;
import com.caldalia.android.ufamily.mvp.model.ServiceModel;
import com.caldalia.android.ufamily.mvp.model.ServiceModel_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.KeeperServicePresenter;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.KeeperServicePresenterFactory;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.KeeperServicePresenterMembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.ServiceFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.ServicePresenter;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.ServicePresenterFactory;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.ServicePresenterMembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.home.service_new.KeeperFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.service_new.LifeFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.service_new.PropertyFragment;
import com.caldalia.android.ufamily.mvp.ui.page.service.community.CommunityNewListActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.community.CommunityNewsPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.service.community.CommunityNewsPresenterFactory;
import com.caldalia.android.ufamily.mvp.ui.page.service.complain.ComplainFragment;
import com.caldalia.android.ufamily.mvp.ui.page.service.complain.ComplainListFragment;
import com.caldalia.android.ufamily.mvp.ui.page.service.complain.ComplainPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.service.complain.ComplainPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.service.complain.ComplainPresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.service.detail.ServiceDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.detail.ServiceDetailPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.service.detail.ServiceDetailPresenterFactory;
import com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeeActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeeHistoryActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeePresenter;
import com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeePresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeePresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.service.property.notice.CommunityNoticeDetailFragment;
import com.caldalia.android.ufamily.mvp.ui.page.service.property.notice.CommunityNoticeFragment;
import com.caldalia.android.ufamily.mvp.ui.page.service.property.notice.CommunityNoticePresenter;
import com.caldalia.android.ufamily.mvp.ui.page.service.property.notice.CommunityNoticePresenterFactory;
import com.caldalia.android.ufamily.mvp.ui.page.service.property.notice.CommunityNoticePresenterMembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.service.repairs.RepairsEveluateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.repairs.RepairsFragment;
import com.caldalia.android.ufamily.mvp.ui.page.service.repairs.RepairsListFragment;
import com.caldalia.android.ufamily.mvp.ui.page.service.repairs.RepairsPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.service.repairs.RepairsPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.service.repairs.RepairsPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {

    /**
     * Looks up the repository manager on each get(), so the AppComponent is not queried until the
     * model is first needed.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {

        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent throws NullPointerException with this message instead
            // of reaching ServiceModel.
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Kept so the presenter injectors can call rxErrorHandler() directly every time a presenter is
     * built; there is no provider field for the error handler.
     */
    private final AppComponent appComponent;

    private Provider<IRepositoryManager> repositoryManagerProvider;

    /**
     * Not cached itself; only the scoped modelProvider reads it, through ServiceViewFactory.
     */
    private Provider<ServiceModel> serviceModelProvider;

    /**
     * Scoped, so the ServicePresenters built for ServiceFragment, LifeFragment and
     * PropertyFragment all receive this one ServiceHelperView.
     */
    private Provider<ServiceHelperView> serviceDataProvider;

    /**
     * Used only by ServiceDetailPresenter.
     */
    private Provider<ServiceView> detailDataProvider;

    /**
     * Used only by KeeperServicePresenter, for KeeperFragment.
     */
    private Provider<KeeperView> keeperDataProvider;

    /**
     * One RepairsView shared by the presenters of all three repairs screens.
     */
    private Provider<RepairsView> repairsDataProvider;

    /**
     * One ComplainView shared by the presenters of both complaint fragments.
     */
    private Provider<ComplainView> complainDataProvider;

    /**
     * One PropertyFeeView shared by the presenters of both fee activities.
     */
    private Provider<PropertyFeeView> payFeeDataProvider;

    /**
     * One CommunityNoticeView shared by the notice list and notice detail presenters.
     */
    private Provider<CommunityNoticeView> noticeDataProvider;

    /**
     * One GMOrderView shared by the presenters of both order activities.
     */
    private Provider<GMOrderView> orderDataProvider;

    private Provider<CommunityNewView> newsDataProvider;

    /**
     * The single CommunityModel per component; each presenter receives it through its constructor
     * and again through injectMModel.
     */
    private Provider<CommunityModel> modelProvider;

    /**
     * Stores the AppComponent for later error-handler lookups, then builds the provider graph; no
     * model or view object is created here.
     */
    private DaggerServiceComponent(ServiceModule serviceModuleParam,
                                   AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        initialize(serviceModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("ALL")
    private CommunityNewsPresenter newCommunityNewsPresenter() {
        // This presenter gets only the model field set afterwards; no error handler is injected
        // for it.
        CommunityNewsPresenter communityNewsPresenter = CommunityNewsPresenterFactory.newInstance(modelProvider.get(), newsDataProvider.get());
        injectCommunityNewsPresenter(communityNewsPresenter);
        return communityNewsPresenter;
    }

    /**
     * Runs once for each injection of either notice fragment, so the list and the detail fragment
     * get separate presenters that share one CommunityNoticeView.
     */
    @SuppressWarnings("ALL")
    private CommunityNoticePresenter newCommunityNoticePresenter() {
        CommunityNoticePresenter communityNoticePresenter = CommunityNoticePresenterFactory.create(modelProvider.get(), noticeDataProvider.get());
        injectCommunityNoticePresenter(communityNoticePresenter);
        return communityNoticePresenter;
    }

    /**
     * Both complaint fragments call this, so each gets its own presenter that shares the one
     * ComplainView.
     */
    @SuppressWarnings("ALL")
    private ComplainPresenter newComplainPresenter() {
        ComplainPresenter complainPresenter = ComplainPresenter_Factory.newInstance(modelProvider.get(), complainDataProvider.get());
        injectComplainPresenter(complainPresenter);
        return complainPresenter;
    }

    /**
     * Called by both order activities; the presenter receives no error handler during injection.
     */
    @SuppressWarnings("ALL")
    private GMOrderPresenter newGMOrderPresenter() {
        GMOrderPresenter gMOrderPresenter = GMOrderPresenter_Factory.newGMOrderPresenter(modelProvider.get(), orderDataProvider.get());
        injectGMOrderPresenter(gMOrderPresenter);
        return gMOrderPresenter;
    }

    /**
     * Used only by KeeperFragment.
     */
    @SuppressWarnings("ALL")
    private KeeperServicePresenter newKeeperServicePresenter() {
        KeeperServicePresenter keeperServicePresenter = KeeperServicePresenterFactory.create(modelProvider.get(), keeperDataProvider.get());
        injectKeeperServicePresenter(keeperServicePresenter);
        return keeperServicePresenter;
    }

    /**
     * Both fee activities call this, so each holds a separate presenter backed by the same
     * PropertyFeeView.
     */
    @SuppressWarnings("ALL")
    private PayFeePresenter newPayFeePresenter() {
        PayFeePresenter payFeePresenter = PayFeePresenter_Factory.newPayFeePresenter(modelProvider.get(), payFeeDataProvider.get());
        injectPayFeePresenter(payFeePresenter);
        return payFeePresenter;
    }

    /**
     * Shared by three screens (one activity and two fragments), each getting a new presenter on
     * every injection.
     */
    @SuppressWarnings("ALL")
    private RepairsPresenter newRepairsPresenter() {
        RepairsPresenter repairsPresenter = RepairsPresenter_Factory.newInstance(modelProvider.get(), repairsDataProvider.get());
        injectRepairsPresenter(repairsPresenter);
        return repairsPresenter;
    }

    /**
     * Model only; no error handler is injected for ServiceDetailPresenter.
     */
    @SuppressWarnings("ALL")
    private ServiceDetailPresenter newServiceDetailPresenter() {
        ServiceDetailPresenter serviceDetailPresenter = ServiceDetailPresenterFactory.newInstance(modelProvider.get(), detailDataProvider.get());
        injectServiceDetailPresenter(serviceDetailPresenter);
        return serviceDetailPresenter;
    }

    /**
     * Backs three fragments: ServiceFragment, LifeFragment and PropertyFragment, each receiving
     * its own presenter.
     */
    @SuppressWarnings("ALL")
    private ServicePresenter newServicePresenter() {
        ServicePresenter servicePresenter = ServicePresenterFactory.create(modelProvider.get(), serviceDataProvider.get());
        injectServicePresenter(servicePresenter);
        return servicePresenter;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ServiceModule serviceModuleParam,
                            final AppComponent appComponentParam) {
        // Assignment follows dependencies: repository manager, then ServiceModel, then
        // modelProvider. The view providers depend only on the module, so their order among
        // themselves does not matter.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.serviceModelProvider = ServiceModel_Factory.create(repositoryManagerProvider);
        // DoubleCheck caches the first CommunityModel, so the module method runs at most once per
        // component however many presenters are built.
        this.modelProvider = DoubleCheck.provider(ServiceViewFactory.create(serviceModuleParam, serviceModelProvider));
        // Each view provider is scoped the same way: one instance per component, reused by every
        // presenter of its family and across repeated injections of the same screen.
        this.serviceDataProvider = DoubleCheck.provider(ProvideMineConfigFactory.create(serviceModuleParam));
        this.detailDataProvider = DoubleCheck.provider(StoreFactory.create(serviceModuleParam));
        this.keeperDataProvider = DoubleCheck.provider(RepositoryFactory.create(serviceModuleParam));
        this.repairsDataProvider = DoubleCheck.provider(ProvideConfigFactory.create(serviceModuleParam));
        this.complainDataProvider = DoubleCheck.provider(ChannelFactory.create(serviceModuleParam));
        this.payFeeDataProvider = DoubleCheck.provider(SourceFactory.create(serviceModuleParam));
        this.noticeDataProvider = DoubleCheck.provider(RouterFactory.create(serviceModuleParam));
        this.orderDataProvider = DoubleCheck.provider(ReporterFactory.create(serviceModuleParam));
        this.newsDataProvider = DoubleCheck.provider(AdapterFactory.create(serviceModuleParam));
    }

    @SuppressWarnings("ALL")
    private CommunityNewListActivity injectCommunityNewListActivity(CommunityNewListActivity instance) {
        // A new presenter per call, so injecting the activity twice builds two presenters.
        ActivityPresenterInjector.injectPresenter(instance, newCommunityNewsPresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private CommunityNewsPresenter injectCommunityNewsPresenter(CommunityNewsPresenter instance) {
        // Sets the base model field from the same cached provider, so it holds the instance the
        // constructor already received.
        BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        return instance;
    }

    @SuppressWarnings("ALL")
    private CommunityNoticeDetailFragment injectCommunityNoticeDetailFragment(CommunityNoticeDetailFragment instance) {
        // The detail fragment gets its own presenter instance, separate from the list fragment's.
        FragmentPresenterInjector.injectPresenter(instance, newCommunityNoticePresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private CommunityNoticeFragment injectCommunityNoticeFragment(CommunityNoticeFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, newCommunityNoticePresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private CommunityNoticePresenter injectCommunityNoticePresenter(CommunityNoticePresenter instance) {
        BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        // rxErrorHandler() is read from the AppComponent each time a presenter is built; a null
        // result throws NullPointerException before the presenter is handed to any fragment.
        CommunityNoticePresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @SuppressWarnings("ALL")
    private ComplainFragment injectComplainFragment(ComplainFragment instance) {
        // ComplainFragment and ComplainListFragment each trigger a separate newComplainPresenter()
        // call.
        FragmentPresenterInjector.injectPresenter(instance, newComplainPresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private ComplainListFragment injectComplainListFragment(ComplainListFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, newComplainPresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private ComplainPresenter injectComplainPresenter(ComplainPresenter instance) {
        BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        // Same null rule as for the notice presenter: a missing error handler aborts the build
        // with NullPointerException.
        ComplainPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @SuppressWarnings("ALL")
    private GMOrderActivity injectGMOrderActivity(GMOrderActivity instance) {
        // Goes through the activity-side injector, unlike the fragment screens.
        ActivityPresenterInjector.injectPresenter(instance, newGMOrderPresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private GMOrderDetailActivity injectGMOrderDetailActivity(GMOrderDetailActivity instance) {
        // A second GMOrderPresenter distinct from the one built for GMOrderActivity, sharing the
        // same GMOrderView.
        ActivityPresenterInjector.injectPresenter(instance, newGMOrderPresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private GMOrderPresenter injectGMOrderPresenter(GMOrderPresenter instance) {
        // Only the model is set; GMOrderPresenter gets no error handler in this component.
        BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        return instance;
    }

    @SuppressWarnings("ALL")
    private KeeperFragment injectKeeperFragment(KeeperFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, newKeeperServicePresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private KeeperServicePresenter injectKeeperServicePresenter(KeeperServicePresenter instance) {
        BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        // Error handler fetched fresh from the AppComponent; a null aborts with
        // NullPointerException.
        KeeperServicePresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @SuppressWarnings("ALL")
    private LifeFragment injectLifeFragment(LifeFragment instance) {
        // LifeFragment reuses the ServicePresenter type but gets a new instance.
        FragmentPresenterInjector.injectPresenter(instance, newServicePresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private PayFeeActivity injectPayFeeActivity(PayFeeActivity instance) {
        // PayFeeActivity and PayFeeHistoryActivity each get their own PayFeePresenter.
        ActivityPresenterInjector.injectPresenter(instance, newPayFeePresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private PayFeeHistoryActivity injectPayFeeHistoryActivity(PayFeeHistoryActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, newPayFeePresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private PayFeePresenter injectPayFeePresenter(PayFeePresenter instance) {
        BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        // A null from rxErrorHandler() throws here, so the fee activity never receives a presenter
        // without an error handler.
        PayFeePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @SuppressWarnings("ALL")
    private PropertyFragment injectPropertyFragment(PropertyFragment instance) {
        // PropertyFragment also reuses the ServicePresenter type with a new instance.
        FragmentPresenterInjector.injectPresenter(instance, newServicePresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private RepairsEveluateActivity injectRepairsEveluateActivity(RepairsEveluateActivity instance) {
        // The only repairs screen that is an activity, so it uses ActivityPresenterInjector.
        ActivityPresenterInjector.injectPresenter(instance, newRepairsPresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private RepairsFragment injectRepairsFragment(RepairsFragment instance) {
        // Fragment path for the same RepairsPresenter type.
        FragmentPresenterInjector.injectPresenter(instance, newRepairsPresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private RepairsListFragment injectRepairsListFragment(RepairsListFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, newRepairsPresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private RepairsPresenter injectRepairsPresenter(RepairsPresenter instance) {
        BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        // Model first, then error handler; a null handler throws NullPointerException before the
        // presenter is returned.
        RepairsPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @SuppressWarnings("ALL")
    private ServiceDetailActivity injectServiceDetailActivity(ServiceDetailActivity instance) {
        // Uses a presenter whose only member injection is the model.
        ActivityPresenterInjector.injectPresenter(instance, newServiceDetailPresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private ServiceDetailPresenter injectServiceDetailPresenter(ServiceDetailPresenter instance) {
        BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        return instance;
    }

    @SuppressWarnings("ALL")
    private ServiceFragment injectServiceFragment(ServiceFragment instance) {
        // Third consumer of newServicePresenter(), after LifeFragment and PropertyFragment.
        FragmentPresenterInjector.injectPresenter(instance, newServicePresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private ServicePresenter injectServicePresenter(ServicePresenter instance) {
        BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        // Same null rule: a missing error handler stops the build before the fragment receives a
        // presenter.
        ServicePresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Public entry points. Java picks an overload by the argument's declared type, so an object
     * declared as a supertype selects that supertype's overload, or none if no overload matches
     * it.
     */
    @Override
    public void inject(ServiceFragment fragment) {
        injectServiceFragment(fragment);
    }

    @Override
    public void inject(CommunityNoticeFragment fragment) {
        injectCommunityNoticeFragment(fragment);
    }

    @Override
    public void inject(PropertyFragment fragment) {
        injectPropertyFragment(fragment);
    }

    @Override
    public void inject(RepairsFragment fragment) {
        injectRepairsFragment(fragment);
    }

    @Override
    public void inject(RepairsEveluateActivity activity) {
        injectRepairsEveluateActivity(activity);
    }

    @Override
    public void inject(RepairsListFragment fragment) {
        injectRepairsListFragment(fragment);
    }

    @Override
    public void inject(LifeFragment fragment) {
        injectLifeFragment(fragment);
    }

    @Override
    public void inject(ComplainFragment fragment) {
        injectComplainFragment(fragment);
    }

    @Override
    public void inject(ComplainListFragment fragment) {
        injectComplainListFragment(fragment);
    }

    @Override
    public void inject(PayFeeActivity activity) {
        injectPayFeeActivity(activity);
    }

    @Override
    public void inject(PayFeeHistoryActivity activity) {
        injectPayFeeHistoryActivity(activity);
    }

    @Override
    public void inject(CommunityNewListActivity activity) {
        injectCommunityNewListActivity(activity);
    }

    @Override
    public void inject(ServiceDetailActivity activity) {
        injectServiceDetailActivity(activity);
    }

    @Override
    public void inject(GMOrderDetailActivity activity) {
        injectGMOrderDetailActivity(activity);
    }

    @Override
    public void inject(GMOrderActivity activity) {
        injectGMOrderActivity(activity);
    }

    @Override
    public void inject(KeeperFragment fragment) {
        injectKeeperFragment(fragment);
    }

    @Override
    public void inject(CommunityNoticeDetailFragment fragment) {
        // The last entry point; like the others, it builds a new presenter on every call.
        injectCommunityNoticeDetailFragment(fragment);
    }

    @SuppressWarnings("ALL")
    public static final class Builder {
        private ServiceModule serviceModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder serviceModule(ServiceModule serviceModuleParam) {
            // Null is rejected at once with NullPointerException, so build() only has to catch a
            // setter that was never called.
            this.serviceModule = Preconditions.checkNotNull(serviceModuleParam);
            return this;
        }

        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public ServiceComponent build() {
            // Throws IllegalStateException if either setter was skipped; neither module has a
            // default.
            Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerServiceComponent(serviceModule, appComponent);
        }
    }
}
