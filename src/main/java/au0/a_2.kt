package au0

import org.parceler.IdentityCollection

/**
 * Identity table that the Parcelable wrappers share while one parcel is written or read: an
 * object seen before is written as its id alone, and an id read back returns the instance made
 * for it earlier. [identities] is the underlying table, so that wrappers written against
 * Parceler's IdentityCollection (or [ParcelReferenceTracker]) share it within one parcel.
 */
class a_2(val identities: IdentityCollection = IdentityCollection()) {

    /** Whether an instance (or a reservation) is held under [id]. */
    fun a(id: Int): Boolean = identities.containsKey(id)

    /** The instance held under [id]. */
    fun b(id: Int): Any? = identities.get<Any?>(id)

    /** The id of [value], or -1 when it has not been written yet. */
    fun c(value: Any?): Int = identities.getKey(value)

    /** Whether [id] is reserved for an instance still being built. */
    fun d(id: Int): Boolean = identities.isReserved(id)

    /** Adds [value] and returns its new id. */
    fun e(value: Any?): Int = identities.put(value)

    /** Holds [value] under [id] (an id reserved with [g] or read from the parcel). */
    fun f(id: Int, value: Any?) = identities.put(id, value)

    /** Reserves an id for an instance that is still being read. */
    fun g(): Int = identities.reserve()
}
