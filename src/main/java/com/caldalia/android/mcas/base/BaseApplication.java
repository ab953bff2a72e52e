package com.caldalia.android.mcas.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.AppManager;

/**
 * Base of the app's Application.
 * <p>
 * {@link #onCreate()} records the instance, registers {@link AppManager}'s activity callbacks
 * (activity list and RxLifecycle events), then builds the component with
 * {@link #createAppComponent()}, which the subclass writes. Subclasses call
 * {@code super.onCreate()} first, so the component is ready for the rest of their onCreate.
 */
public abstract class BaseApplication extends Application implements App {
    private static BaseApplication sInstance;

    private AppComponent appComponent;

    /** The running application; set at the start of {@link #onCreate()}. */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppManager.getAppManager().init(this);
        appComponent = createAppComponent();
    }

    /** Builds the application's component, e.g. with {@code AppComponentImpl.builder()}. */
    @NonNull
    protected abstract AppComponent createAppComponent();

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            throw new IllegalStateException("AppComponent is not built yet: "
                    + getClass().getName() + ".onCreate() must call super.onCreate()");
        }
        return appComponent;
    }
}
