/*
 * Injects a presenter into MainActivity. Nothing here is memoized, so each inject call creates a
 * new MainModel and a new MainPresenter. Two inject calls therefore yield two separate presenters
 * with separate models.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.ActivityPresenterInjector;
import com.caldalia.android.ufamily.di.module.MainModule;
import com.caldalia.android.ufamily.mvp.model.MainModel;
import com.caldalia.android.ufamily.mvp.presenter.MainPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.home.MainActivity;

/**
 * Builds the main screen's presenter on its model (the app's repository manager, application and
 * Gson) and injects it, in the shape of the other hand-written components.
 */
public final class MainComponent {
    private final AppComponent appComponent;
    private final MainModule mainModule;

    private MainComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.mainModule = builder.mainModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The model receives the application and Gson before the presenter is constructed, so it is
     * complete when handed over. The view is taken from the module again on each call.
     */
    public void inject(MainActivity activity) {
        MainModel model = new MainModel(appComponent.repositoryManager());
        model.setApplication(appComponent.application());
        model.setGson(appComponent.gson());
        ActivityPresenterInjector.injectPresenter(activity, new MainPresenter(model, mainModule.provideMainView()));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MainModule mainModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder mainModule(MainModule mainModule) {
            this.mainModule = mainModule;
            return this;
        }

        /**
         * No requirement is checked here. A skipped setter or a null argument surfaces only as a
         * NullPointerException when inject reads the missing object.
         */
        public MainComponent build() {
            return new MainComponent(this);
        }
    }
}
