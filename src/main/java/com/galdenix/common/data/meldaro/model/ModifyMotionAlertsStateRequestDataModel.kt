/*
 * Pairs a motion-alerts enabled flag with the source type of the change.
 */
package com.galdenix.common.data.meldaro.model

import com.galdenix.wifi.domain.meldaro.model.MotionAlertsStateSourceType

data class ModifyMotionAlertsStateRequestDataModel(
    val isEnabled: Boolean,
    val source: MotionAlertsStateSourceType
)
