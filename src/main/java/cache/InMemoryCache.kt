package cache

/**
 * Objects the app read from the cloud and keeps for the session, one per class: put replaces the
 * object of the same class, get answers it (or null).
 */
class InMemoryCache {
    private val items = java.util.concurrent.ConcurrentHashMap<Class<*>, Any>()

    fun put(item: Any) {
        items[item.javaClass] = item
    }

    fun <T> get(type: Class<T>): T? = type.cast(items[type])

    /** Forgets every object, so the next reads go to the cloud. */
    fun clear() = items.clear()
}
