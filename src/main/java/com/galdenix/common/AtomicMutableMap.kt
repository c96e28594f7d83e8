package com.galdenix.common

import java.util.concurrent.ConcurrentHashMap

/**
 * A mutable map that several coroutines or threads may read and change at once.
 */
class AtomicMutableMap<K : Any, V : Any>(
    private val map: ConcurrentHashMap<K, V> = ConcurrentHashMap()
) : MutableMap<K, V> by map
