package storage

/**
 * A typed key of the app's key-value store: the name its value is kept under, and the value
 * read while nothing is kept there.
 */
open class StorageKey<T>(val name: String, val defaultValue: T)
