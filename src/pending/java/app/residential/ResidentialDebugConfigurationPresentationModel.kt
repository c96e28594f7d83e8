/*
 * An immutable snapshot of debug settings. Simple switches are plain Booleans, while configurable
 * values are wrapped in Property with nullable contents, so each of those values can be absent.
 */
package app.residential

import app.debug.config.AutoSignState
import app.debug.config.Property
import com.galdenix.residential.presentation.location.model.LocationControlModePresentationModel

/**
 * Because this is a data class, copy() can change single settings, and equality compares all nine
 * fields.
 */
data class ResidentialDebugConfigurationPresentationModel(
    val isMasterSettingEnabled: Boolean,
    val cloudEnvironmentConfigurationState: Property<String?>,
    val overrideAccessTokenConfigurationState: Property<String?>,
    val locationControlModeConfiguration: Property<LocationControlModePresentationModel?>,
    val limitedAccessTokenRefreshingEnabled: Boolean,
    val isUpsellBasicServiceLevel: Boolean,
    val isTorreNixEventsEnabled: Boolean,
    val isJalroLioProtectionEnabled: Boolean,
    val autoSignState: Property<AutoSignState?>
)
