/*
 * Groups detection settings; timeBetweenAlertsMinutes is a plain Int with no range check here.
 */
package com.galdenix.wifi.domain.meldaro.model

data class MeldaRoDetectionSettingsDomainModel(
    val sensitivity: MeldaRoSensitivityDomainModel,
    val isPetsAtHomeEnabled: Boolean,
    val isAlertsAutoActivationEnabled: Boolean,
    val timeBetweenAlertsMinutes: Int
)
