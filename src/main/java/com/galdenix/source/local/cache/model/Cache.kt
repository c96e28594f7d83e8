package com.galdenix.source.local.cache.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * An in-memory cache of one value: fetched when first asked for, replaced, or cleared. A cache of
 * a nullable type holds null as "none".
 */
class Cache<T> {

    private val mutex = Mutex()
    private var value: T? = null
        set(held) {
            field = held
            latest.value = held?.let { Entry<T>(it) }
        }
    private val latest = MutableStateFlow<Entry<T>?>(null)

    /** The cached value, or the fetched one (which is then cached). */
    suspend fun getOrFetch(fetch: suspend () -> T): Entry<T> = mutex.withLock {
        Entry(value ?: fetch().also { value = it })
    }

    /**
     * As [getOrFetch]; its [Entry.flow] then follows the cached value as it is replaced (it waits
     * while the cache is cleared).
     */
    suspend fun get(fetch: suspend () -> T): Entry<T> {
        val entry = getOrFetch(fetch)
        return Entry(entry.data, latest.filterNotNull().map { it.data })
    }

    /** Fetches the value anew and caches it in place of the one held. */
    suspend fun refresh(fetch: suspend () -> T) {
        val fetched = fetch()
        mutex.withLock { value = fetched }
    }

    suspend fun update(transform: suspend (T?) -> T) {
        mutex.withLock { value = transform(value) }
    }

    suspend fun clear() {
        mutex.withLock { value = null }
    }

    /** A value read from the cache; [flow] gives it and, for [get], the values that replace it. */
    class Entry<T>(val data: T, val flow: Flow<T> = kotlinx.coroutines.flow.flowOf(data)) {
        val value: T get() = data
    }
}
