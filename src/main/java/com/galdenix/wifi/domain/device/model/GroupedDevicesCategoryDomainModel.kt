/*
 * Holds one device category together with its device items and the people attached to that group.
 */
package com.galdenix.wifi.domain.device.model

import com.galdenix.wifi.domain.core.model.PersonDomainModel
import com.galdenix.wifi.domain.devicecategory.model.DeviceCategoryDomainModel

data class GroupedDevicesCategoryDomainModel(
    val category: DeviceCategoryDomainModel,
    val devices: Collection<DeviceItemDomainModel>,
    val people: Collection<PersonDomainModel>
)
