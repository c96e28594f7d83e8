/*
 * Immutable data class grouping a person's identity, devices, account status, email and access
 * type, compared field by field.
 */
package com.galdenix.wifi.data.person.model

data class PersonCapabilitiesDataModel(
    val id: String,
    val name: String,
    val profile: ProfileDataModel,
    val primaryDeviceMacAddress: String,
    val deviceMacAddresses: Collection<String>,
    val accountStatus: AccountStatusDataModel,
    val email: String,
    val accessType: AccessTypeDataModel,
)
