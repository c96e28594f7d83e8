package com.galdenix.common.data.firmware.model

import et0.k_2

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * updatedAt needs a contextual serializer registered for k_2; keys missing from the payload decode
 * as null.
 */
@Serializable
data class FirmwareInfoApiModel(
    val upgradeRecommended: Boolean,
    @Contextual
    val updatedAt: k_2,
    val initFirmware: String? = null,
    val targetFirmware: String? = null,
    val summaryState: NodeFirmwareInfoApiModel.State? = null,
    val nodes: List<NodeFirmwareInfoApiModel>? = null
)
