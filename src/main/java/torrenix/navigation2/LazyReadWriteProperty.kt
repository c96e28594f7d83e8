package torrenix.navigation2

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Because T is non-null, a null cachedValue only ever means that no value has been set. The first
 * read without a stored value calls initializer and keeps its result.
 */
class LazyReadWriteProperty<T: Any>(
    private val initializer: () -> T,
): ReadWriteProperty<Any?, T> {
    private var cachedValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return cachedValue ?: initializer().also { cachedValue = it }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}
