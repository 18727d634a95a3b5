// Stand-in for OkGo 3 (com.lzy.okgo): CacheMode. Requests are never cached here, so every mode
// goes to the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT, NO_CACHE
}
