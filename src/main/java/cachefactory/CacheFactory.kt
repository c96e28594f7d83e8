package cachefactory

import cacheprovider.CacheProvider
import com.galdenix.source.local.cache.model.Cache
import kotlin.reflect.KClass

/** Makes the cache of one type of value and registers it with the provider's caches. */
object CacheFactory {
    fun <T : Any> create(
        type: Class<T>,
        cacheProvider: CacheProvider,
        caches: MutableMap<KClass<*>, Cache<*>>,
        key: KClass<T>
    ): Cache<T> = Cache<T>().also { caches[key] = it }
}
