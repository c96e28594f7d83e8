package com.galdenix.source.local.cache.model

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** An in-memory cache of one value: fetched when first asked for, replaced, or cleared. */
class Cache<T : Any> {

    private val mutex = Mutex()
    private var value: T? = null

    /** The cached value, or the fetched one (which is then cached). */
    suspend fun getOrFetch(fetch: suspend () -> T): Entry<T> = mutex.withLock {
        Entry(value ?: fetch().also { value = it })
    }

    /** Fetches the value anew and caches it in place of the one held. */
    suspend fun refresh(fetch: suspend () -> T) {
        val fetched = fetch()
        mutex.withLock { value = fetched }
    }

    suspend fun update(transform: (T?) -> T) {
        mutex.withLock { value = transform(value) }
    }

    suspend fun clear() {
        mutex.withLock { value = null }
    }

    /** A value read from the cache. */
    class Entry<T>(val data: T) {
        val value: T get() = data
    }
}
