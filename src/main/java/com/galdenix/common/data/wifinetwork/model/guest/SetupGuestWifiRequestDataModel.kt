/*
 * Same fields as the API request, but with no serialization annotation and a
 * BandwidthLimitDataModel limit.
 */
package com.galdenix.common.data.wifinetwork.model.guest

class SetupGuestWifiRequestDataModel(
    val ssid: String,
    val enable: Boolean,
    val bandwidthLimit: BandwidthLimitDataModel
)
