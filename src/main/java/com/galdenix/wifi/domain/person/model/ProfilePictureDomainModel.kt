/*
 * Holds a profile picture reference as a plain, unvalidated URI string.
 */
package com.galdenix.wifi.domain.person.model

data class ProfilePictureDomainModel(
    val uri: String
)
