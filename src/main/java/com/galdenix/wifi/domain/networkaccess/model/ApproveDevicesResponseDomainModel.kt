/*
 * Value-compared data holder for a collection of device id strings.
 */
package com.galdenix.wifi.domain.networkaccess.model

data class ApproveDevicesResponseDomainModel(
    val devicesIds: Collection<String>,
)
