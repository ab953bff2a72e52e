/*
 * Wires the opinion screen to its presenter through Dagger providers. A Builder collects a
 * SystemModule and an AppComponent, and build() passes both to the constructor. The constructor
 * runs initialize() to chain the providers: the AppComponent's repository manager feeds a
 * SystemModel provider, the module turns that into a scoped IdentityModel, and the module also
 * supplies a scoped IdentityView; the AppComponent's RxErrorHandler joins them. Nothing is built
 * until injectOpinionActivity first asks for the presenter. The presenter provider is scoped too,
 * so every OpinionActivity injected through one component instance receives the same
 * OpinionPresenter.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.di.module.ProvideSystemCacheFactory;
import com.caldalia.android.ufamily.di.module.ProvideSystemServiceFactory;
import com.caldalia.android.ufamily.di.module.SystemModule;
import com.caldalia.android.ufamily.identity.IdentityModel;
import com.caldalia.android.ufamily.identity.IdentityView;
import com.caldalia.android.ufamily.mvp.model.SystemModel;
import com.caldalia.android.ufamily.mvp.model.SystemModel_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.sys.opinion.OpinionActivity;
import com.caldalia.android.ufamily.mvp.ui.page.sys.opinion.OpinionPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.sys.opinion.OpinionPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOpinionComponent implements OpinionComponent {

    /**
     * Adapts the AppComponent into a Provider so it can be handed to factories; the repository
     * manager is looked up on each get(), not when this object is constructed.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {

        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent throws NullPointerException with this message instead
            // of reaching the SystemModel.
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same lazy delegation as above, for the error handler given to the presenter factory.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private Provider<IRepositoryManager> repositoryManagerProvider;

    /**
     * Not wrapped in DoubleCheck, so it does not cache; in this component it is read only by the
     * factory behind opinionApiProvider.
     */
    private Provider<SystemModel> systemModelProvider;

    private Provider<IdentityModel> opinionApiProvider;

    private Provider<IdentityView> opinionDaoProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<OpinionPresenter> opinionPresenterProvider;

    private DaggerOpinionComponent(SystemModule systemModuleParam,
                                   AppComponent appComponentParam) {
        initialize(systemModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SystemModule systemModuleParam,
                            final AppComponent appComponentParam) {
        // Order matters: each factory keeps the provider objects passed to it, so every provider
        // must be assigned before the line that passes it on; moving a line below its user would
        // hand that factory a null provider.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.systemModelProvider = SystemModel_Factory.create(repositoryManagerProvider);
        // DoubleCheck caches the first result, so the module method runs at most once per
        // component and later get() calls return that same IdentityModel.
        this.opinionApiProvider = DoubleCheck.provider(ProvideSystemServiceFactory.create(systemModuleParam, systemModelProvider));
        this.opinionDaoProvider = DoubleCheck.provider(ProvideSystemCacheFactory.create(systemModuleParam));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        // opinionApiProvider fills both the first and the third argument, so both receive the one
        // cached IdentityModel; because the presenter is also cached, repeated injections share a
        // single presenter.
        this.opinionPresenterProvider = DoubleCheck.provider(OpinionPresenter_Factory.create(opinionApiProvider, opinionDaoProvider, opinionApiProvider, rxErrorHandlerProvider));
    }

    @SuppressWarnings("ALL")
    private OpinionActivity injectOpinionActivity2(OpinionActivity instance) {
        // The first call builds the presenter through its factory; later calls return the cached
        // instance.
        ActivityPresenterInjector.injectPresenter(instance, opinionPresenterProvider.get());
        return instance;
    }

    @Override
    public void injectOpinionActivity(OpinionActivity activity) {
        injectOpinionActivity2(activity);
    }

    @SuppressWarnings("ALL")
    public static final class Builder {
        private SystemModule systemModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder systemModule(SystemModule systemModuleParam) {
            // Rejects null at once with NullPointerException, so build() only has to detect a
            // setter that was never called.
            this.systemModule = Preconditions.checkNotNull(systemModuleParam);
            return this;
        }

        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public OpinionComponent build() {
            // Throws IllegalStateException if systemModule() was never called; both values are
            // required and there is no default module.
            Preconditions.checkBuilderRequirement(systemModule, SystemModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerOpinionComponent(systemModule, appComponent);
        }
    }
}
