package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who turned motion alerts on or off: the user, or the away-from-home rule. */
@Serializable
enum class MotionAlertsStateSource {
    @SerialName("manual")
    MANUAL,

    @SerialName("offWhenAtHome")
    OFF_WHEN_AT_HOME
}
