/*
 * Encoded as the lowercase strings on and off.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether motion sensing ignores pets. */
@Serializable
enum class MeldaRoPetModeApiModel {
    @SerialName("on")
    ON,

    @SerialName("off")
    OFF
}
