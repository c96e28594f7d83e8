/*
 * Pairs one device category with its devices; the Collection type promises neither order nor
 * uniqueness of the devices.
 */
package com.galdenix.wifi.domain.guestzone.model

import com.galdenix.wifi.domain.device.model.PersonDeviceNetworkUsageDomainModel
import com.galdenix.wifi.domain.devicecategory.model.DeviceCategoryDomainModel

data class GroupedGuestDevicesCategoryDomainModel(
    val category: DeviceCategoryDomainModel,
    val devices: Collection<PersonDeviceNetworkUsageDomainModel>
)
