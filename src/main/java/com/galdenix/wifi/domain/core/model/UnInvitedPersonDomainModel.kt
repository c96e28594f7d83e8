/*
 * Immutable invited-person record with value equality; accessType comes from the person domain
 * package.
 */
package com.galdenix.wifi.domain.core.model

import com.galdenix.wifi.domain.person.model.AccessTypeDomainModel

data class UnInvitedPersonDomainModel(
    val id: String,
    val name:String,
    val imageUrl: String,
    val email: String,
    val accessType: AccessTypeDomainModel
)
