/*
 * Three sensitivity levels as singleton objects, so a `when` over them covers every case.
 */
package com.galdenix.wifi.domain.meldaro.model

sealed class MeldaRoSensitivityDomainModel {
    object Low : MeldaRoSensitivityDomainModel()
    object Medium : MeldaRoSensitivityDomainModel()
    object High : MeldaRoSensitivityDomainModel()
}
