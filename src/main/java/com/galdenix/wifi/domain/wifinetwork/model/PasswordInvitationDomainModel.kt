/*
 * Immutable record of a password invitation: its link, key id, target network and creation time.
 */
package com.galdenix.wifi.domain.wifinetwork.model

data class PasswordInvitationDomainModel(
    val id: String,
    val keyId : Int,
    val url: String,
    val wifiNetworkId : String,
    val createdAtMilliseconds : Long,
    val wifiNetworkDescription : String
)
