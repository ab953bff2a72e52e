package com.caldalia.android.mcas.base.delegate;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.cache.Cache;

/**
 * What a base activity provides to the framework.
 */
public interface IActivity {

    /** This activity's cache, built once from {@code AppComponent.cacheFactory()}. */
    @NonNull
    Cache<String, Object> provideCache();

    /** Injects this activity's dependencies (its presenter) from its page component. */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Whether the activity registers with EventBus. */
    boolean useEventBus();

    /** Whether the activity hosts fragments. */
    boolean useFragment();
}
