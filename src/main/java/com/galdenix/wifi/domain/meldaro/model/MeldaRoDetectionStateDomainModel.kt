/*
 * Sealed on/off state, so a `when` over it needs no else branch.
 */
package com.galdenix.wifi.domain.meldaro.model

sealed class MeldaRoDetectionStateDomainModel {
    object Enabled : MeldaRoDetectionStateDomainModel()
    object Disabled : MeldaRoDetectionStateDomainModel()
}
