package persistence

/** Keys of the app's store that callers name by a plain text. */
object PersistenceKeys {

    /** A text value kept under [name]. */
    class PrimitivePersistenceKey(val name: String)
}
