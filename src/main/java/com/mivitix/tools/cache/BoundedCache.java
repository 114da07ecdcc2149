package com.mivitix.tools.cache;

import android.util.LruCache;

/**
 * Keeps at most maxSize entries and drops the least recently used first.
 */
public class BoundedCache<K, V> extends LruCache<K, V> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
