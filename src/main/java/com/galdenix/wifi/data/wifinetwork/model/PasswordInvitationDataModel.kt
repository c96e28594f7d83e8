/*
 * Password invitation with non-null fields and creation time stored as milliseconds.
 */
package com.galdenix.wifi.data.wifinetwork.model

data class PasswordInvitationDataModel(
    val id: String,
    val keyId: Int,
    val url: String,
    val wifiNetworkId: String,
    val createdAtMilliseconds: Long
)
