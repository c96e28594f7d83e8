package persistence

/** Keys of the app's store that callers name by a plain text. */
object PersistenceKeys {

    /** A text value kept under [name]. */
    class PrimitivePersistenceKey(val name: String)

    /** The partner (ISP) of the user, the key the sign-in keeps it under. */
    val PartnerId = authsource.PartnerIdKey
}
