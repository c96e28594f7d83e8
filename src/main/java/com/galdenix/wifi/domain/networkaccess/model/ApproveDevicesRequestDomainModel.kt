/*
 * Holds one target network id and a collection of device id strings.
 */
package com.galdenix.wifi.domain.networkaccess.model

data class ApproveDevicesRequestDomainModel(
    val networkId: NetworkAccessIdDomainModel,
    val devicesIds: Collection<String>
)
