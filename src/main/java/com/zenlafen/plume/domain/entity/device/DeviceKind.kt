/*
 * Mutable device-kind record, serializable through both kotlinx.serialization and java.io; every
 * field but id has a default.
 */
package com.zenlafen.plume.domain.entity.device

import java.io.Serializable

@kotlinx.serialization.Serializable
data class DeviceKind(
    var id: String?,
    var name: String? = null,
    var icon: String? = null,
    var score: Float = 0f,
    var category: String? = null,
    var brand: String? = null,
    var model: String? = null,
    var source: String? = null,
    var confidence: Float = 0f,
    var stationary: Boolean = false
) : Serializable {
    /**
     * No-argument form gives id an empty string, not null.
     */
    constructor() : this("")
}
