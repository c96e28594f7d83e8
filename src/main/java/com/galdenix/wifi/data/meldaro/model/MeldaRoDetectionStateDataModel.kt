/*
 * Closed two-state type whose singleton objects mark detection as enabled or disabled, so `when`
 * checks over it can be exhaustive.
 */
package com.galdenix.wifi.data.meldaro.model

sealed class MeldaRoDetectionStateDataModel {
    object Enabled : MeldaRoDetectionStateDataModel()
    object Disabled : MeldaRoDetectionStateDataModel()
}
