package preferences

/**
 * A key of a stored preference: the name it is stored under and the value read when none is stored.
 */
open class PreferenceKey<T>(val name: String, val defaultValue: T?) {

    /** The name, as the stores that take it as a plain text call it. */
    val key: String get() = name
}
