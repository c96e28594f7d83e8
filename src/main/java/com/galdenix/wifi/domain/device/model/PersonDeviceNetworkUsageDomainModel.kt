/*
 * Holds one person's usage for a device type: display name, photo URL and bytes of data used.
 */
package com.galdenix.wifi.domain.device.model

import com.galdenix.wifi.domain.devicecategory.model.DeviceCategoryDomainModel

data class PersonDeviceNetworkUsageDomainModel(
    val personName: String,
    val profilePhotoUrl: String,
    val deviceType: DeviceCategoryDomainModel.Defined,
    val usedDataBytes: Long,
)
