/*
 * Serializable payload pairing total network consumption with the most active devices'
 * consumptions.
 */
package com.galdenix.wifi.data.obtetra.model

import kotlinx.serialization.Serializable

@Serializable
data class ObteTraApiModel(
    val totalConsumption: NetworkConsumptionApiModel,
    val mostActive: List<DeviceNetworkConsumptionApiModel>
)
