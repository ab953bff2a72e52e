/*
 * Builds WalletPresenter instances for the wallet and bill-page activities. The Builder requires a
 * WalletModule and an AppComponent. initialize() chains the AppComponent's repository manager into
 * an uncached WalletModel provider, which the module wraps into the cached IWalletModel; a second
 * cached provider comes from the module alone. On injection, newWalletPresenter() constructs the
 * presenter from those two providers, then injectWalletPresenter() sets the model field and an
 * RxErrorHandler read from the AppComponent. Only then is the presenter passed to the activity
 * through ActivityPresenterInjector.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.di.module.WalletContractProvider;
import com.caldalia.android.ufamily.di.module.WalletModule;
import com.caldalia.android.ufamily.di.module.WalletPresenterProvider;
import com.caldalia.android.ufamily.mvp.model.WalletModel;
import com.caldalia.android.ufamily.mvp.model.WalletModel_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.BillPageActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.WalletActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.IWalletModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.WalletPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.WalletPresenterFactory;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.WalletPresenterMembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.WalletView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects the wallet and bill screens. Each screen gets its own WalletPresenter. All presenters
 * from one component share one IWalletModel and one WalletView.
 */
public final class DaggerWalletComponent implements WalletComponent {

    /**
     * Defers the repository-manager lookup to each get(), so the AppComponent is not asked until
     * the model is first built.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {

        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent throws NullPointerException with this message instead
            // of reaching WalletModel.
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Kept so each presenter build can read rxErrorHandler() directly; there is no provider field
     * for it.
     */
    private final AppComponent appComponent;

    private Provider<IRepositoryManager> repositoryManagerProvider;

    /**
     * Not cached itself; read only by the scoped walletDataProvider.
     */
    private Provider<WalletModel> walletModelProvider;

    private Provider<IWalletModel> walletDataProvider;

    /**
     * Holds the WalletView passed as the presenter's second constructor argument.
     */
    private Provider<WalletView> walletApiProvider;

    private DaggerWalletComponent(WalletModule walletModuleParam,
                                  AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        initialize(walletModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("ALL")
    private WalletPresenter newWalletPresenter() {
        // Constructor arguments are the IWalletModel then the WalletView; the members injection
        // that follows must succeed before the presenter is returned to an activity.
        WalletPresenter walletPresenter = WalletPresenterFactory.create(walletDataProvider.get(), walletApiProvider.get());
        injectWalletPresenter(walletPresenter);
        return walletPresenter;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WalletModule walletModuleParam,
                            final AppComponent appComponentParam) {
        // Must be assigned before the next line, which keeps a reference to this provider;
        // assigning it later would give WalletModel_Factory null.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.walletModelProvider = WalletModel_Factory.create(repositoryManagerProvider);
        // Scoped. The module method runs at most once, and every presenter receives that single
        // IWalletModel.
        this.walletDataProvider = DoubleCheck.provider(WalletContractProvider.create(walletModuleParam, walletModelProvider));
        // Depends only on the module, so it needs no other provider to be assigned first.
        this.walletApiProvider = DoubleCheck.provider(WalletPresenterProvider.create(walletModuleParam));
    }

    @SuppressWarnings("ALL")
    private BillPageActivity injectBillPageActivity2(BillPageActivity instance) {
        // BillPageActivity and WalletActivity each call newWalletPresenter(), so they never share
        // a presenter, and each injection builds a new one.
        ActivityPresenterInjector.injectPresenter(instance, newWalletPresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private WalletActivity injectWalletActivity2(WalletActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, newWalletPresenter());
        return instance;
    }

    @SuppressWarnings("ALL")
    private WalletPresenter injectWalletPresenter(WalletPresenter instance) {
        // Sets the model field from the same scoped provider, so it is the IWalletModel already
        // passed to the constructor.
        BasePresenter_MembersInjector.injectMModel(instance, walletDataProvider.get());
        // A null from rxErrorHandler() throws NullPointerException here, so no activity receives a
        // presenter without an error handler.
        WalletPresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void injectBillPageActivity(BillPageActivity activity) {
        injectBillPageActivity2(activity);
    }

    @Override
    public void injectWalletActivity(WalletActivity activity) {
        injectWalletActivity2(activity);
    }

    @SuppressWarnings("ALL")
    public static final class Builder {
        private WalletModule walletModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder walletModule(WalletModule walletModuleParam) {
            // Null is rejected at once, leaving build() to catch only a setter that was never
            // called.
            this.walletModule = Preconditions.checkNotNull(walletModuleParam);
            return this;
        }

        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public WalletComponent build() {
            // Throws IllegalStateException if walletModule() or appComponent() was skipped; both
            // are required.
            Preconditions.checkBuilderRequirement(walletModule, WalletModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerWalletComponent(walletModule, appComponent);
        }
    }
}
