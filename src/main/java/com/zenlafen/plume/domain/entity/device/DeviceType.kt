/*
 * Immutable device-type record for both kotlinx and java.io serialization; with all defaults,
 * typeIdentified is false.
 */
package com.zenlafen.plume.domain.entity.device

import java.io.Serializable

@kotlinx.serialization.Serializable
data class DeviceType(
        val category: String? = null,
        val brand: String? = null,
        val model: String? = null,
        val typeIdentified: Boolean = false,
) : Serializable
