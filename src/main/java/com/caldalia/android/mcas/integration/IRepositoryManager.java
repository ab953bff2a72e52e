package com.caldalia.android.mcas.integration;

/**
 * Hands out the data services that models use.
 */
public interface IRepositoryManager {

    /** The Retrofit implementation of {@code service}; one instance per interface. */
    <T> T obtainRetrofitService(Class<T> service);

    /**
     * The cache-layer implementation of {@code cache}. There is no cache store here: each method
     * returns the argument that already has the method's return type (the loader Observable), so
     * data always comes from the loader.
     */
    <T> T obtainCacheService(Class<T> cache);
}
