/*
 * Combines one total consumption value with a list of per-device consumption records.
 */
package com.galdenix.wifi.domain.home.model

data class ObteTraDomainModel(
    val totalNetworkConsumption: NetworkConsumptionDomainModel,
    val devicesNetworkConsumptions: List<DeviceNetworkConsumptionDomainModel>
)
