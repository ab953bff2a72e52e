/*
 * Wires the presenter for the three gate fragments by hand. initialize sets up a lazy, memoized
 * GateModel from the app component's repository manager, then a lazy, memoized GatePresenter from
 * that model and GateModule's view. Each inject overload gives its fragment that presenter, so all
 * fragments injected through one component share a single presenter and model. The Builder must
 * receive both the module and the app component before build, and inject is only valid after
 * build.
 */
package com.caldalia.android.ufamily.inject.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.app.base.review.FragmentPresenterInjector;
import com.caldalia.android.ufamily.di.module.GateModule;
import com.caldalia.android.ufamily.mvp.model.GateModel;
import com.caldalia.android.ufamily.mvp.presenter.GatePresenter;
import com.caldalia.android.ufamily.mvp.ui.fragment.GateCommunityFragment;
import com.caldalia.android.ufamily.mvp.ui.fragment.GateElementFragment;
import com.caldalia.android.ufamily.mvp.ui.fragment.GateVerifyFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for the three gate fragments: one GateModel and one GatePresenter per component,
 * the presenter's view being the fragment handed to GateModule.
 */
@ActivityScope
public final class GateComponent {

    /**
     * Assigned in initialize rather than directly in the constructor, so it cannot be final; it is
     * never reassigned after that.
     */
    private Provider<GatePresenter> gatePresenterProvider;

    private GateComponent(GateModule gateModule, AppComponent appComponent) {
        initialize(gateModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final GateModule gateModule, final AppComponent appComponent) {
        // A null repository manager makes checkNotNull throw NullPointerException with this
        // message. This happens when the model is first requested, not when the component is
        // built.
        Provider<GateModel> gateModelProvider = DoubleCheck.provider(
                () -> new GateModel(Preconditions.checkNotNull(appComponent.repositoryManager(),
                        "Cannot return null from a non-@Nullable component method")));
        // The model reaches the presenter typed as EmptyModel through provideGateModel. The view
        // is whatever fragment was stored in GateModule, whichever fragment is later passed to
        // inject.
        this.gatePresenterProvider = DoubleCheck.provider(
                () -> new GatePresenter(gateModule.provideGateModel(gateModelProvider.get()),
                        gateModule.provideGateView()));
    }

    /**
     * The first inject of any of the three fragment types builds the model and the presenter;
     * later calls reuse them.
     */
    public void inject(GateCommunityFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, gatePresenterProvider.get());
    }

    public void inject(GateElementFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, gatePresenterProvider.get());
    }

    public void inject(GateVerifyFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, gatePresenterProvider.get());
    }

    public static final class Builder {
        private GateModule gateModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder gateModule(GateModule gateModule) {
            // A null module fails here with NullPointerException instead of reaching build.
            this.gateModule = Preconditions.checkNotNull(gateModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both the module and the app component are required; a missing one throws
         * IllegalStateException.
         */
        public GateComponent build() {
            // Both checks run before construction, so a half-configured component is never
            // created.
            Preconditions.checkBuilderRequirement(gateModule, GateModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new GateComponent(gateModule, appComponent);
        }
    }
}
