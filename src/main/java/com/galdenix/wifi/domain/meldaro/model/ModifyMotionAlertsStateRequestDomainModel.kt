/*
 * Request to switch motion alerts on or off, recording which source type made the change.
 */
package com.galdenix.wifi.domain.meldaro.model

data class ModifyMotionAlertsStateRequestDomainModel(
    val isEnabled: Boolean,
    val source: MotionAlertsStateSourceType
)
