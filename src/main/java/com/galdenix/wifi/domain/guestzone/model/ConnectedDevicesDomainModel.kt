/*
 * Immutable value holding two unique counts and a list of counts per selected period.
 */
package com.galdenix.wifi.domain.guestzone.model

data class ConnectedDevicesDomainModel(
    val uniqueDevicesConnected: Int,
    val uniqueGuestsConnected: Int,
    val connectedDevicesSelectedPeriodCounts: List<Int>
)
