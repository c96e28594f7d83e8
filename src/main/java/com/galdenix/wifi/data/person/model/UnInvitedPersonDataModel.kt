/*
 * Holds a person's id, name, email, image URL and access type.
 */
package com.galdenix.wifi.data.person.model

data class UnInvitedPersonDataModel(
    val id: String,
    val name: String,
    val email: String,
    val imageUrl: String,
    val accessType: AccessTypeDataModel
)
