/*
 * Pairs a profile picture with an integer position for an add request.
 */
package com.galdenix.wifi.domain.person.model

data class AddProfilePictureRequestDomainModel(
    val position: Int,
    val profilePicture: ProfilePictureDomainModel
)
