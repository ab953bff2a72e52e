package com.caldalia.android.mcas.base;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.component.AppComponent;

/**
 * Implemented by the Application that owns the {@link AppComponent};
 * {@code McaUtils.obtainAppComponentFromContext} looks for it on the application context.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
