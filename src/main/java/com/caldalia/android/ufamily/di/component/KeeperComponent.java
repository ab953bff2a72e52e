/*
 * Wires the keeper screens. initialize chains the app-wide repository manager into a KeeperModel,
 * then into a cached IKeeperModel and a cached KeeperView, and finally into one cached
 * KeeperPresenter. Each of the seven inject overloads hands that same presenter to its target:
 * five activities through ActivityPresenterInjector and two fragments through
 * FragmentPresenterInjector. Because keeperPresenter is wrapped in DoubleCheck, every screen
 * injected by one instance of this component shares a single presenter and any state it holds.
 * Builder needs a KeeperModule and an AppComponent before build, and the app component is kept
 * only inside the repository manager provider.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.app.base.review.FragmentPresenterInjector;
import com.caldalia.android.ufamily.di.module.KeeperModule;
import com.caldalia.android.ufamily.di.module.KeeperPresenterFactory;
import com.caldalia.android.ufamily.di.module.KeeperViewFactory;
import com.caldalia.android.ufamily.mvp.model.KeeperModel;
import com.caldalia.android.ufamily.mvp.model.KeeperModel_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperBindFragment;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperIndexActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperIndexFragment;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.IKeeperModel;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperOrderCreateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperOrderHistoryActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperPickActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperPresenter_Factory;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperReportActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KeeperComponent implements IKeeperComponent {
    /**
     * Only read by KeeperModel_Factory; unlike the other components, this class keeps no separate
     * app component field because no error handler is injected here.
     */
    private Provider<IRepositoryManager> repositoryManager;

    private Provider<KeeperModel> keeperModel;

    /**
     * Cached by DoubleCheck, so one IKeeperModel serves the presenter for the whole lifetime of
     * this component.
     */
    private Provider<IKeeperModel> keeperView;

    private Provider<KeeperView> keeperBindView;

    /**
     * Scoped to the component, which is why every inject target receives one shared presenter
     * instead of a fresh one.
     */
    private Provider<KeeperPresenter> keeperPresenter;

    private KeeperComponent(KeeperModule keeperModule, AppComponent appComponent) {

        initialize(keeperModule, appComponent);

    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Statement order matters because each factory receives the provider fields assigned above it;
     * moving a line earlier would hand a null provider to that factory.
     */
    private void initialize(final KeeperModule keeperModule, final AppComponent appComponent) {

        this.repositoryManager = new RepositoryManagerProvider(appComponent);

        this.keeperModel = KeeperModel_Factory.create(repositoryManager);

        this.keeperView = DoubleCheck.provider(KeeperPresenterFactory.create(keeperModule, keeperModel));

        // Depends only on the module, and is cached so the presenter always sees one KeeperView.
        this.keeperBindView = DoubleCheck.provider(KeeperViewFactory.create(keeperModule));

        // keeperView is given both as the first and the third input, so both presenter inputs
        // built from it receive the same cached IKeeperModel; DoubleCheck then keeps the single
        // resulting presenter.
        this.keeperPresenter = DoubleCheck.provider(KeeperPresenter_Factory.create(keeperView, keeperBindView, keeperView));

    }


    /**
     * Like every inject overload here, this only sets the presenter, and the helper's returned
     * instance is ignored.
     */
    @Override
    public void inject(KeeperIndexActivity activity) {
        injectIndexActivity(activity);
    }

    @Override
    public void inject(KeeperBindFragment fragment) {
        injectBindFragment(fragment);
    }

    @Override
    public void inject(KeeperPickActivity activity) {
        injectPickActivity(activity);
    }

    @Override
    public void inject(KeeperIndexFragment fragment) {
        injectIndexFragment(fragment);
    }

    @Override
    public void inject(KeeperOrderHistoryActivity activity) {
        injectOrderHistoryActivity(activity);
    }

    @Override
    public void inject(KeeperOrderCreateActivity activity) {
        injectOrderCreateActivity(activity);
    }

    @Override
    public void inject(KeeperReportActivity activity) {
        injectReportActivity(activity);
    }

    /**
     * Fragments go through FragmentPresenterInjector and activities through
     * ActivityPresenterInjector, but both receive the identical cached presenter.
     */
    private KeeperBindFragment injectBindFragment(KeeperBindFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance,keeperPresenter.get());
        return instance;
    }

    private KeeperPickActivity injectPickActivity(KeeperPickActivity instance) {
        // Opening several keeper activities from the same component gives them one shared
        // presenter, so state held there is visible across all these screens.
        ActivityPresenterInjector.injectPresenter(instance,keeperPresenter.get());
        return instance;
    }

    private KeeperReportActivity injectReportActivity(KeeperReportActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance,keeperPresenter.get());
        return instance;
    }

    private KeeperOrderCreateActivity injectOrderCreateActivity(KeeperOrderCreateActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance,keeperPresenter.get());
        return instance;
    }

    private KeeperOrderHistoryActivity injectOrderHistoryActivity(KeeperOrderHistoryActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance,keeperPresenter.get());
        return instance;
    }

    private KeeperIndexActivity injectIndexActivity(KeeperIndexActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance,keeperPresenter.get());
        return instance;
    }

    private KeeperIndexFragment injectIndexFragment(KeeperIndexFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, keeperPresenter.get());
        return instance;
    }


    /**
     * Delays the repository manager lookup until a KeeperModel actually needs it.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {

        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public IRepositoryManager get() {
            // The app component is queried on each get, and a null result throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private KeeperModule keeperModule;

        private AppComponent appComponent;

        /**
         * Throws NullPointerException on null, so a missing app component is caught here rather
         * than at build.
         */
        public Builder appComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public IKeeperComponent build() {
            // checkBuilderRequirement throws IllegalStateException if either setter was skipped;
            // the setters may be called in any order.
            Preconditions.checkBuilderRequirement(keeperModule, KeeperModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new KeeperComponent(keeperModule, appComponent);
        }

        public Builder keeperModule(KeeperModule keeperModule) {
            // A null module is rejected immediately with NullPointerException.
            Preconditions.checkNotNull(keeperModule);
            this.keeperModule = keeperModule;
            return this;
        }

        /**
         * Private, so builder() is the only way to start one.
         */
        private Builder() {
        }
    }
}
