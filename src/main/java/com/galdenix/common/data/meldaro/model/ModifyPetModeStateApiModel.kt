/*
 * Serializable request body whose single petMode field uses its property name as the JSON key.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.Serializable

@Serializable
data class ModifyPetModeStateApiModel(
    val petMode: MeldaRoPetModeApiModel
)
