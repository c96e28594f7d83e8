/*
 * Public model holding the same key id and zone id pair.
 */
package com.galdenix.wifi.data.wifinetwork.model

data class PasswordInvitationRequestDataModel(
    val keyId: Int,
    val zoneId: String
)
