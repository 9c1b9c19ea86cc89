// Stand-in for OkGo 3.x (not served here): the cache time constant the app sets, written from the project's callers.
package com.lzy.okgo.cache;

public class CacheEntity {
    public static final long CACHE_NEVER_EXPIRE = -1;
}
