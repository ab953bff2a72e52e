package com.caldalia.android.mcas.base.delegate;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.cache.Cache;

/**
 * What a base fragment provides to the framework.
 */
public interface IFragment {

    /** This fragment's cache, built once from {@code AppComponent.cacheFactory()}. */
    @NonNull
    Cache<String, Object> provideCache();

    /** Injects this fragment's dependencies (its presenter) from its page component. */
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    /** Whether the fragment registers with EventBus. */
    boolean useEventBus();
}
