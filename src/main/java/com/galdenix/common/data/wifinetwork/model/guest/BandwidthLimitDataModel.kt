/*
 * Same fields as BandwidthLimitApiModel, plus data-class equality and copy.
 */
package com.galdenix.common.data.wifinetwork.model.guest

data class BandwidthLimitDataModel(
    val isEnabled: Boolean,
    val type: BandwidthTypeDataModel,
    val upload: Double,
    val download: Double
)
