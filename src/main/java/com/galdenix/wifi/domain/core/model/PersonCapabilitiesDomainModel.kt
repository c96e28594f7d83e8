/*
 * Immutable value describing a person with their devices, account status and access type. Data
 * class equality compares every field.
 */
package com.galdenix.wifi.domain.core.model

import com.galdenix.wifi.domain.person.model.AccessTypeDomainModel
import com.galdenix.wifi.domain.person.model.AccountStatusDomainModel

data class PersonCapabilitiesDomainModel(
    val id: String,
    val name: String,
    val profile: ProfileDomainModel,
    val primaryDeviceMacAddress: String,
    val deviceMacAddresses: Collection<String>,
    val accountStatus: AccountStatusDomainModel,
    val email: String,
    val accessType: AccessTypeDomainModel,
)
