package com.caldalia.android.mcas.integration.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

/**
 * A bounded key-value store.
 */
public interface Cache<K, V> {

    /** Builds caches by kind. */
    interface Factory {
        @NonNull
        <K, V> Cache<K, V> build(@NonNull CacheType type);
    }

    int size();

    int getMaxSize();

    @Nullable
    V get(K key);

    /** Stores the value and returns the one it replaced, or null. */
    @Nullable
    V put(K key, V value);

    @Nullable
    V remove(K key);

    boolean containsKey(K key);

    Set<K> keySet();

    void clear();
}
