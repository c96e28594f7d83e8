/*
 * Internal pair of an integer key id and a zone id.
 */
package com.galdenix.wifi.data.wifinetwork.model

internal data class PasswordInvitationRequestApiModel(
    val keyId: Int,
    val zoneId: String
)
