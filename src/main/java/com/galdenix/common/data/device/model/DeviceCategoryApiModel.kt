package com.galdenix.common.data.device.model

import kotlinx.serialization.Serializable

/**
 * Device categorization information
 */
@Serializable
data class DeviceCategoryApiModel(
    val category: String?  = null,
    val brand:    String?  = null,
    val name:     String?  = null,
    val typeIdentified: Boolean = false
)
