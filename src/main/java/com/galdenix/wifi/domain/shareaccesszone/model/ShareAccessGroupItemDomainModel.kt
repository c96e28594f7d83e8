/*
 * Immutable group entry listing member devices by MAC address; members default to an empty list
 * and access to false.
 */
package com.galdenix.wifi.domain.shareaccesszone.model

data class ShareAccessGroupItemDomainModel(
    val id: String,
    val name: String,
    val deviceMacAddresses: Collection<String> = emptyList(),
    val hasAccess: Boolean = false
)
