package residential.debug

import com.galdenix.residential.ui.location.model.LocationControlModeUiModel
import debugsettings.AutoSignInMode
import debugsettings.SettingState

/**
 *
 * A data class to hold the state of debug and configuration settings.
 *
 * This class encapsulates various configuration settings that can be
 * customized during development or debugging. It includes options
 * related to locations and authentication.
 *
 * @property isMasterSettingEnabled A flag to indicate if the master setting is enabled.
 *
 * @property cloudEnvironmentConfigurationState Cloud environment configuration.
 *
 * @property overrideAccessTokenConfigurationState Access token overriding configuration.
 *
 * @property locationControlMode Location control mode configuration.
 *
 * @property limitedAccessTokenRefreshingEnabled Whether limited access token refreshing is enabled.
 *
 * @property isUpsellBasicServiceLevel Whether the upsell basic service level is enabled.
 *
 * @property isTorreNixEventsEnabled Whether the digital security events pages are enabled.
 *
 * @property isJalroLioProtectionEnabled Whether the outside home protection pages are enabled.
 *
 * @property autoSignInState The auto sign-in configuration for the app.
*/
data class ResidentialDebugConfigurationUiModel(
    val isMasterSettingEnabled: Boolean,
    val cloudEnvironmentConfigurationState: SettingState<String>,
    val overrideAccessTokenConfigurationState: SettingState<String>,
    val locationControlMode: SettingState<LocationControlModeUiModel>,
    val limitedAccessTokenRefreshingEnabled: Boolean,
    val isUpsellBasicServiceLevel: Boolean,
    val isTorreNixEventsEnabled: Boolean,
    val isJalroLioProtectionEnabled: Boolean,
    val autoSignInState: SettingState<AutoSignInMode>,
)
