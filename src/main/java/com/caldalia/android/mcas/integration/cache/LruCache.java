/*
 * Bounded LRU store over an access-ordered LinkedHashMap: reads move an entry to the newest end,
 * and after each put the map drops its oldest entry once size passes maxSize. Every method that
 * touches the map is synchronized, because in access order even get changes the map.
 */
package com.caldalia.android.mcas.integration.cache;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * {@link Cache} that keeps at most {@code maxSize} entries and drops the least recently used one
 * when a put goes over.
 */
public class LruCache<K, V> implements Cache<K, V> {
    private final int maxSize;
    private final LinkedHashMap<K, V> map;

    public LruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        // For example, with maxSize 2, putting a, putting b, reading a, then putting c drops b,
        // since the read moved a after b.
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > LruCache.this.maxSize;
            }
        };
    }

    @Override
    public synchronized int size() {
        return map.size();
    }

    @Override
    public int getMaxSize() {
        return maxSize;
    }

    @Nullable
    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Nullable
    @Override
    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    @Nullable
    @Override
    public synchronized V remove(K key) {
        return map.remove(key);
    }

    @Override
    public synchronized boolean containsKey(K key) {
        return map.containsKey(key);
    }

    @Override
    public synchronized Set<K> keySet() {
        // A copy, so callers can iterate without the lock and without reordering the map.
        return new HashSet<>(map.keySet());
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }
}
