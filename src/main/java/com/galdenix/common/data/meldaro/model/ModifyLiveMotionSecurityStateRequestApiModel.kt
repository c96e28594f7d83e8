/*
 * Serializable request body that switches live motion on or off.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key is liveMotionEnabled, not the property name.
 */
@Serializable
internal data class ModifyLiveMotionSecurityStateRequestApiModel(
    @SerialName("liveMotionEnabled") val isEnabled: Boolean
)
