package cacheprovider

import com.galdenix.source.local.cache.model.Cache
import kotlin.reflect.KClass

/** The app's in-memory caches, one for each type of cached value. */
class CacheProvider {
    val caches: MutableMap<KClass<*>, Cache<*>> = mutableMapOf()
}
