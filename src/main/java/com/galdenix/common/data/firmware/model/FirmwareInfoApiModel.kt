package com.galdenix.common.data.firmware.model

import kotlinx.datetime.LocalDateTime

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * updatedAt needs a contextual serializer registered for LocalDateTime; keys missing from the payload decode
 * as null.
 */
@Serializable
data class FirmwareInfoApiModel(
    val upgradeRecommended: Boolean,
    @Contextual
    val updatedAt: LocalDateTime,
    val initFirmware: String? = null,
    val targetFirmware: String? = null,
    val summaryState: NodeFirmwareInfoApiModel.State? = null,
    val nodes: List<NodeFirmwareInfoApiModel>? = null
)
