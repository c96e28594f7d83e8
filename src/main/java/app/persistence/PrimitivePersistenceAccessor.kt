package app.persistence

/**
 * The app's small key-value store of primitive values (the device's shared preferences). Each
 * read answers the key's default when nothing is stored under its name.
 */
interface PrimitivePersistenceAccessor {

    fun getFloat(floatKey: FloatKey): Float

    fun getString(stringKey: StringKey): String

    fun getInt(integerKey: IntKey): Int

    fun putLong(longKey: LongKey, value: Long)

    fun getLong(longKey: LongKey): Long

    /** Reads the key, looking under its older names when the current one holds only the default. */
    fun getStringWithFallback(stringKey: FallbackStringKey): String?

    fun putString(stringKey: StringKey, value: String)

    fun putBoolean(booleanKey: BooleanKey, value: Boolean)

    fun getBoolean(booleanKey: BooleanKey): Boolean

    fun putInt(integerKey: IntKey, value: Int)

    fun putFloat(floatKey: FloatKey, value: Float)

    fun clear()

    fun remove(key: String)

    /** Whole texts under a [persistence.StringPersistenceKey] (e.g. a list kept as JSON). */
    val storage: persistence.PersistenceStorage get() = persistence.PersistenceStorage(this)

    /** The same whole texts, under the name the location list calls them by. */
    val store: persistence.PersistenceStorage get() = storage

    fun delete(key: String) = remove(key)

    /** What fails to encode or decode a stored object goes to its logger. */
    val jsonCoder: gm.PrimitivePersistenceDataAccessor.JsonCoder get() = gm.PrimitivePersistenceDataAccessor.JsonCoder()

    /** The text under [key], or null when none is kept. */
    fun getString(key: persistence.StringPersistenceKey): String? = storage.read(key)

    fun getBoolean(key: persistence.BooleanPersistenceKey): Boolean = getBoolean(key.booleanKey)

    fun put(stringKey: StringKey, value: String) = putString(stringKey, value)

    /** The text under [key] (its default when none is kept), under the name the partner id tracker reads it by. */
    fun get(key: StringKey): String? = getString(key)

    /** A stored flag, under the names the partner repository reads and writes it by. */
    fun getFlag(key: BooleanKey): Boolean = getBoolean(key)

    fun setFlag(key: BooleanKey, value: Boolean) = putBoolean(key, value)
}
