package app.motion

/**
 * Wi-Fi motion detection settings shown in the UI.
 *
 * @property sensitivity current sensitivity.
 * @property isPetsAtHomeEnabled whether pets at home is enabled.
 * @property isPetsAtHomeActionEnabled whether the pets at home action is enabled.
 * @property isAlertsAutoActivationEnabled whether alerts auto activation is enabled.
 * @property timeBetweenAlertsMinutes time between alerts, in minutes.
 */
data class MeldaRoDetectionSettingsPresentationModel(
    val sensitivity: SensitivityPresentationModel,
    val isPetsAtHomeEnabled: Boolean,
    val isPetsAtHomeActionEnabled: Boolean,
    val isAlertsAutoActivationEnabled: Boolean,
    val timeBetweenAlertsMinutes: Int,
)
