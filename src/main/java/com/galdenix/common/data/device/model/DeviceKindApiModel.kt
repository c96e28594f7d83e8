package com.galdenix.common.data.device.model

import kotlinx.serialization.Serializable

/**
 * Only `id` is required; every other field falls back to its default when absent.
 */
@Serializable
data class DeviceKindApiModel(
    val id: String,
    val name: String? = null,
    val icon: String? = null,
    val score: Float = 0f,
    val category: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val source: String? = null,
    val confidence: Float = 0f,
    val stationary: Boolean = false,
    val typeIdentified: Boolean = false
)
