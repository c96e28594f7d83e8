/*
 * Non-serializable data-layer counterpart holding total network consumption and per-device
 * consumptions.
 */
package com.galdenix.wifi.data.obtetra.model

data class ObteTraDataModel(
    val totalNetworkConsumption: NetworkConsumptionDataModel,
    val devicesNetworkConsumptions: List<DeviceNetworkConsumptionDataModel>
)
