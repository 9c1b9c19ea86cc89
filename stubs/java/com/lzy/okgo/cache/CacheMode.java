// Stand-in for OkGo 3.x (not served here): the cache mode the app sets (no cache is kept), written from the project's callers.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
