// Stand-in for the PubNub client's sort key (no registry serves pubnub-kotlin): a field and a direction to sort by.
package com.pubnub.api.models.consumer.objects

/** Sorts a listed collection by [key], ascending or descending. */
sealed class PNSortKey(val key: String, private val direction: String) {
    class PNAsc(key: String) : PNSortKey(key, "asc")

    class PNDesc(key: String) : PNSortKey(key, "desc")

    /** The form the query takes, e.g. "updated:desc". */
    fun toSortParameter(): String = "$key:$direction"
}
