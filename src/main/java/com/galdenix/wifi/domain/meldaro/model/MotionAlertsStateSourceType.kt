/*
 * A closed set of two singleton sources, so a when over them needs no else branch.
 */
package com.galdenix.wifi.domain.meldaro.model

sealed class MotionAlertsStateSourceType {

    object Manual : MotionAlertsStateSourceType()

    object OffWhenAtHome : MotionAlertsStateSourceType()
}
