package gm

import app.persistence.LongKey
import app.persistence.StringKey

/** Writes the sign-in store's values under the names the magic-link repository calls. */
class PrimitivePersistenceAccessor(private val accessor: persistence.PrimitivePersistenceAccessor) {

    fun saveString(key: StringKey, value: String) = accessor.putString(key, value)

    fun saveLong(key: LongKey, value: Long) = accessor.putLong(key, value)

    /** Whether a value other than the key's default is kept under it. */
    fun contains(key: StringKey): Boolean = accessor.getString(key) != key.defaultValue

    fun getString(key: StringKey): String? = accessor.getString(key)
}
