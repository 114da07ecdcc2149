/*
 * Each construction creates a BoundedCache with argument 20 and holds no fields.
 */
package com.mivitix.tools.cache;

//内存缓存，注意内存泄漏
public class MemoryCache {
    public MemoryCache() {
        new BoundedCache<>(20);
    }

}
