/*
 * Builds one FinancialPresenter and injects it into the borrowing, finance index, fitment and
 * insurance activities. The constructor hands construction to initialize, which sets up a memoized
 * FinancialModel over the app's repository manager and a memoized presenter over that model and
 * the module's view. Because the presenter provider is memoized, every activity injected from the
 * same component instance receives the same presenter. The builder requires both the module and
 * the app component before build.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.di.module.BorrowMoneyModule;
import com.caldalia.android.ufamily.mvp.model.FinancialModel;
import com.caldalia.android.ufamily.mvp.presenter.FinancialPresenter;
import com.caldalia.android.ufamily.mvp.ui.activity.BorrowMoneyActivity;
import com.caldalia.android.ufamily.mvp.ui.activity.FinancialActivity;
import com.caldalia.android.ufamily.mvp.ui.activity.FitmentActivity;
import com.caldalia.android.ufamily.mvp.ui.activity.InsuranceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph of the finance pages (borrowing, fitment, insurance and their index): one
 * FinancialModel and one FinancialPresenter per component.
 */
@ActivityScope
public final class BorrowMoneyComponent {

    /**
     * Assigned only in initialize, which the constructor calls once. It cannot be final because
     * Java allows a final field to be assigned only in a constructor or initializer, not in a
     * separate method.
     */
    private Provider<FinancialPresenter> financialPresenterProvider;

    private BorrowMoneyComponent(BorrowMoneyModule borrowMoneyModule, AppComponent appComponent) {
        initialize(borrowMoneyModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final BorrowMoneyModule borrowMoneyModule, final AppComponent appComponent) {
        // The repository manager is checked when the model is first built, not when the component
        // is created. A null value throws NullPointerException with the given message at that
        // point.
        Provider<FinancialModel> financialModelProvider = DoubleCheck.provider(
                () -> new FinancialModel(Preconditions.checkNotNull(appComponent.repositoryManager(),
                        "Cannot return null from a non-@Nullable component method")));
        // The model goes through provideFinancialModel and the view comes from
        // provideBorrowMoneyView. No error handler or other app-level object reaches this
        // presenter.
        this.financialPresenterProvider = DoubleCheck.provider(
                () -> new FinancialPresenter(borrowMoneyModule.provideFinancialModel(financialModelProvider.get()),
                        borrowMoneyModule.provideBorrowMoneyView()));
    }

    /**
     * The four overloads do the same thing, and the one that runs is chosen by the static type of
     * the argument.
     */
    public void inject(BorrowMoneyActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, financialPresenterProvider.get());
    }

    public void inject(FinancialActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, financialPresenterProvider.get());
    }

    public void inject(FitmentActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, financialPresenterProvider.get());
    }

    public void inject(InsuranceActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, financialPresenterProvider.get());
    }

    public static final class Builder {
        private BorrowMoneyModule borrowMoneyModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder borrowMoneyModule(BorrowMoneyModule borrowMoneyModule) {
            this.borrowMoneyModule = Preconditions.checkNotNull(borrowMoneyModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if the module or the app component is missing, so
         * initialize never runs without both.
         */
        public BorrowMoneyComponent build() {
            Preconditions.checkBuilderRequirement(borrowMoneyModule, BorrowMoneyModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new BorrowMoneyComponent(borrowMoneyModule, appComponent);
        }
    }
}
