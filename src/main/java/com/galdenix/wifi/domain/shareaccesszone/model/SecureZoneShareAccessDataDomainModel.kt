/*
 * Bundles the employee items and the device items together in one immutable value.
 */
package com.galdenix.wifi.domain.shareaccesszone.model

data class SecureZoneShareAccessDataDomainModel(
    val employees: Collection<ShareAccessPersonItemDomainModel>,
    val devices: Collection<ShareAccessDeviceItemDomainModel>
)
