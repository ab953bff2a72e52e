package com.caldalia.android.mcas.integration.cache;

/**
 * Kinds of {@link Cache} built by {@link Cache.Factory}, each with its maximum number of entries.
 */
public enum CacheType {
    /** The cache of one activity ({@code IActivity.provideCache()}). */
    ACTIVITY_CACHE(80),
    /** The cache of one fragment ({@code IFragment.provideCache()}). */
    FRAGMENT_CACHE(80);

    private final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
