/*
 * Immutable person entry with a profile image and linked device MAC addresses; devices default to
 * an empty list and access to false.
 */
package com.galdenix.wifi.domain.shareaccesszone.model

data class ShareAccessPersonItemDomainModel(
    val id: String,
    val name: String,
    val profileImageUrl: String,
    val deviceMacAddresses: Collection<String> = emptyList(),
    val hasAccess: Boolean = false
)
