/*
 * Serializable traffic record for one device; missing download or upload fields decode to null.
 */
package com.galdenix.wifi.data.obtetra.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceNetworkConsumptionApiModel(
    val mac: String,
    val name: String,
    val download: Float? = null,
    val upload: Float? = null,
    val icon: String,
)
