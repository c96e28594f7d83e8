/*
 * Bundles the group items and the device items together in one value.
 */
package com.galdenix.wifi.domain.shareaccesszone.model

data class EmployeeZoneShareAccessDataDomainModel(
    val groups: Collection<ShareAccessGroupItemDomainModel>,
    val devices: Collection<ShareAccessDeviceItemDomainModel>
)
