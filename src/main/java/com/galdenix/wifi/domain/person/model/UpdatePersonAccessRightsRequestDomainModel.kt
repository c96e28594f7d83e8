/*
 * Pairs a person's ID with the new access type requested.
 */
package com.galdenix.wifi.domain.person.model

data class UpdatePersonAccessRightsRequestDomainModel(
    val personId: String,
    val accessType: AccessTypeDomainModel
)
