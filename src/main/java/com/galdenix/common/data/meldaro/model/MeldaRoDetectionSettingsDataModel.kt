/*
 * Detection settings for the data layer, with the gap between alerts kept in minutes.
 */
package com.galdenix.common.data.meldaro.model

data class MeldaRoDetectionSettingsDataModel(
    val sensitivity: MeldaRoSensitivityDataModel,
    val isPetsAtHomeEnabled: Boolean,
    val isAlertsAutoActivationEnabled: Boolean,
    val timeBetweenAlertsMinutes: Int,
)
