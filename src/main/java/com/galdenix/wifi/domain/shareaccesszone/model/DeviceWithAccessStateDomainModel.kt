/*
 * Pairs one device model with a flag telling whether that device has access.
 */
package com.galdenix.wifi.domain.shareaccesszone.model

import com.galdenix.wifi.domain.device.model.DeviceDomainModel

data class DeviceWithAccessStateDomainModel(
    val deviceDomainModel: DeviceDomainModel,
    val hasAccess: Boolean
)
