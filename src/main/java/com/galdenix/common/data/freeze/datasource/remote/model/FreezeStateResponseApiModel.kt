/*
 * Holds the freeze-state response decoded by kotlinx.serialization, where the JSON key "enable"
 * fills isAllDevicesFrozen; with no default, a missing key fails decoding.
 */
package com.galdenix.common.data.freeze.datasource.remote.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding expiresAt needs a contextual LocalDateTime serializer registered in the serializers
 * module.
 */
@Serializable
data class FreezeStateResponseApiModel(
    @Contextual val expiresAt: LocalDateTime? = null,
    @SerialName(
        value = "enable"
    ) val isAllDevicesFrozen: Boolean,
    val includedDeviceMacs: List<String>? = null,
    val includedPersonIds: List<String>? = null,
)
