package gm

/** A stored value: its key and what a read gives when nothing (readable) is stored. */
interface PersistenceRequest<T> {
    val key: String

    fun defaultValue(): T
}
