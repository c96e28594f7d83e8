package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How sensitive motion sensing is, as the cloud names the three levels. */
@Serializable
enum class MeldaRoSensitivityApiModel {
    @SerialName("low")
    LOW,

    @SerialName("medium")
    MEDIUM,

    @SerialName("high")
    HIGH
}
