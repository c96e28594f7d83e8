/*
 * Serializable password invitation with every field nullable; createdAt's LocalDateTime serializer
 * is looked up contextually at runtime.
 */
package com.galdenix.wifi.data.wifinetwork.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class PasswordInvitationApiModel(
    val id: String?,
    val keyId: Int?,
    val url: String?,
    val wifiNetworkId: String?,
    val createdAt: @Contextual LocalDateTime?
)
