package persistence

import app.persistence.StringKey

/**
 * A text value of the app's store, by the name it is kept under ([key]). The partner's older
 * versions kept a single account under the named keys; [Custom] is a key whose name the caller
 * gives.
 */
sealed class StringPersistenceKey(val key: String) {

    val stringKey: StringKey get() = StringKey(key, "")

    object BellEmail : StringPersistenceKey("bell_email")

    object PplEmail : StringPersistenceKey("ppl_email")

    object FirstName : StringPersistenceKey("first_name")

    object LastName : StringPersistenceKey("last_name")

    object AccountNumber : StringPersistenceKey("account_number")

    class Custom(key: String) : StringPersistenceKey(key)
}

/** A flag of the app's store, by the name it is kept under ([key]). */
sealed class BooleanPersistenceKey(val key: String, val defaultValue: Boolean) {

    val booleanKey: app.persistence.BooleanKey get() = app.persistence.BooleanKey(key, defaultValue)

    /** The older versions' flag: the partner still has to check the single account's identity. */
    object BellPendingIdentityCheck : BooleanPersistenceKey("bell_pending_identity_check", false)
}

/** Reads and writes whole texts (e.g. a JSON list) under a [StringPersistenceKey]; none kept reads as null. */
class PersistenceStorage(private val accessor: app.persistence.PrimitivePersistenceAccessor) {

    fun read(key: StringPersistenceKey): String? = accessor.getString(key.stringKey).takeIf { it.isNotEmpty() }

    fun write(key: StringPersistenceKey, value: String) = accessor.putString(key.stringKey, value)

    fun getString(key: PersistenceKeys.PrimitivePersistenceKey): String? = read(StringPersistenceKey.Custom(key.name))

    fun putString(key: PersistenceKeys.PrimitivePersistenceKey, value: String) = write(StringPersistenceKey.Custom(key.name), value)
}
