/*
 * Immutable pair of collections naming the device MAC addresses and group ids that have access;
 * both must be given.
 */
package com.galdenix.wifi.domain.shareaccesszone.model

data class SharedAccessDataDomainModel(
    val deviceMacAddressesWithAccess: Collection<String>,
    val groupIdsWithAccess: Collection<String>
)
