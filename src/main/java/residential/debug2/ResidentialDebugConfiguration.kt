/*
 * Groups debug settings into one immutable value. No field has a default, so every field must be
 * supplied. Plain flags sit beside ToggleState wrappers around a string, a location control mode
 * and an auto sign-in model.
 */
package residential.debug2

import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel
import debug.signin.state.DebugAutoSignInDomainModel
import debug.signin.state.ToggleState

data class ResidentialDebugConfigurationDomainModel(
    val isMasterSettingEnabled: Boolean,
    val cloudEnvironmentConfigurationState: ToggleState<String>,
    val locationControlModeConfiguration: ToggleState<LocationControlModeDomainModel>,
    val limitedAccessTokenRefreshingEnabled: Boolean,
    val overrideAccessTokenConfigurationState: ToggleState<String>,
    val isUpsellBasicServiceLevel: Boolean,
    val isTorreNixEventsEnabled: Boolean,
    val isTorreNixJalroLioProtectionEnabled: Boolean,
    val autoSignInState: ToggleState<DebugAutoSignInDomainModel>
)
