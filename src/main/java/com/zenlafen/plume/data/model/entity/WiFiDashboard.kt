/*
 * Holds the SSID and the access zones, which are read by position: index 0 is the home zone, index
 * 1 is internet-only, and every later entry is a guest zone.
 */
package com.zenlafen.plume.data.model.entity

import com.zenlafen.plume.domain.entity.device.AccessZone

class WiFiDashboard {
    @JvmField
    var ssid: String? = null

    @JvmField
    var accessZones: List<AccessZone>? = null

    fun getHomeZone(): AccessZone = accessZones!![HOME_ZONE_INDEX]

    fun getInternetOnlyZone(): AccessZone = accessZones!![INTERNET_ONLY_ZONE_INDEX]

    /**
     * Returns a view from index 2 to the end, which is empty with exactly two zones and throws
     * with fewer.
     */
    fun getGuestAccessZones(): List<AccessZone> = accessZones!!
        .subList(GUEST_ZONE_INDEX, accessZones!!.size)

    companion object {
        const val HOME_ZONE_INDEX = 0
        const val INTERNET_ONLY_ZONE_INDEX = 1
        private const val GUEST_ZONE_INDEX = 2
    }
}
