/*
 * Groups an id with its access type and account status values.
 */
package com.galdenix.wifi.domain.person.model

data class PersonAccessRightsDomainModel(
    val id: String,
    val accessType: AccessTypeDomainModel,
    val accountStatus: AccountStatusDomainModel
)
