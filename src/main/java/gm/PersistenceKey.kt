package gm

/** The name that a value is stored under. */
sealed class PersistenceKey(val name: String) {

    /** A key whose name the caller makes (e.g. per location). */
    class Named(name: String) : PersistenceKey(name)
}
