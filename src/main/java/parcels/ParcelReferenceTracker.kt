package parcels

/**
 * Ids for the values of one parcel, so that a value seen twice is written once and read back as
 * the same instance. Writing: getIdFor gives -1 for a new value, assignId numbers it. Reading:
 * containsId tells whether an id was read already and otherwise reserves it; an id reserved but not yet filled is in
 * progress.
 */
class ParcelReferenceTracker {
    private val written = mutableListOf<Any?>()
    private val read = mutableMapOf<Int, Any?>()
    private val inProgress = mutableSetOf<Int>()

    fun getIdFor(value: Any?): Int = written.indexOfFirst { it === value }

    fun assignId(value: Any?): Int {
        written.add(value)
        return written.size - 1
    }

    fun containsId(id: Int): Boolean {
        if (read.containsKey(id) || id in inProgress) return true
        inProgress.add(id)
        return false
    }

    fun isInProgress(id: Int): Boolean = id in inProgress

    fun getInstance(id: Int): Any? = read[id]

    fun putInstance(id: Int, value: Any?) {
        inProgress.remove(id)
        read[id] = value
    }
}
