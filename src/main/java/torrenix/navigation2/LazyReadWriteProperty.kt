package torrenix.navigation2

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Because T is non-null, a null cachedValue only ever means that no value has been set. Reads call
 * initializer each time until setValue stores a value, because its result is not kept.
 */
class LazyReadWriteProperty<T: Any>(
    private val initializer: () -> T,
): ReadWriteProperty<Any?, T> {
    private var cachedValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return cachedValue ?: initializer()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}
