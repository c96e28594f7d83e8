/*
 * Has the same single field as the approve response: a collection of device id strings.
 */
package com.galdenix.wifi.domain.networkaccess.model

data class DeviceAccessResponseDomainModel(
    val devicesIds: Collection<String>
)
