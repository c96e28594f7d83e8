/*
 * Data model without serialization that groups session, guest and connected-device statistics with
 * a list of popular devices.
 */
package com.galdenix.common.data.wifizone.model.guestzone

data class GuestNetworkStatisticsDataModel(
    val sessionStatistics: ConnectedDevicesSessionStatisticsDataModel,
    val guestsStatistics: ConnectedGuestsStatisticsDataModel,
    val connectedDevicesStatistics: ConnectedDevicesStatisticsDataModel,
    val popularDevices: List<PopularDevicesDataModel>,
)
