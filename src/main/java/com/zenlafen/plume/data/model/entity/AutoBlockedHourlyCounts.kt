package com.zenlafen.plume.data.model.entity

/**
 * A body of the Customers API (CustomerApi): the blocked requests counted per hour, by protection
 * type (rows of hourly counts; a count may be null).
 */
class AutoBlockedHourlyCounts {
    @JvmField
    var anomaly: MutableList<MutableList<Int?>>? = null

    @JvmField
    var adBlocking: MutableList<MutableList<Int?>>? = null

    @JvmField
    var adultAndSensitive: MutableList<MutableList<Int?>>? = null

    @JvmField
    var secureAndProtect: MutableList<MutableList<Int?>>? = null

    @JvmField
    var ipThreat: MutableList<MutableList<Int?>>? = null

    @JvmField
    var teenagers: MutableList<MutableList<Int?>>? = null

    @JvmField
    var kids: MutableList<MutableList<Int?>>? = null
}
