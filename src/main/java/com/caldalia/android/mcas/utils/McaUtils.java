package com.caldalia.android.mcas.utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.caldalia.android.mcas.base.App;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.AppManager;

import java.util.Collection;
import java.util.Map;

/**
 * Small helpers used across the app.
 */
public final class McaUtils {

    private McaUtils() {
    }

    /**
     * The {@link AppComponent} of the application that {@code context} belongs to: its application
     * context must implement {@link App} ({@code BaseApplication} does).
     */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(@NonNull Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException((app == null ? "null" : app.getClass().getName())
                    + " does not implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }

    @NonNull
    public static String getString(@NonNull Context context, @StringRes int id) {
        return context.getResources().getString(id);
    }

    @ColorInt
    public static int getColor(@NonNull Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * True for null, an empty CharSequence, an empty Collection or Map, and an empty array.
     */
    public static boolean isEmpty(@Nullable Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(obj) == 0;
        }
        return false;
    }

    /** Starts an activity through {@link AppManager#startActivity(Intent)}. */
    public static void startActivity(@NonNull Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }
}
