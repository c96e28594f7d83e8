/*
 * Turns stored debug configuration data into the domain debug configuration. Plain boolean flags
 * are copied across as they are. Each of the four toggle settings goes through two steps: first
 * its payload is resolved, then its wrapper kind picks the toggle. Cloud environment and access
 * token payloads get a String check. Location control mode and auto sign-in use the injected
 * mapper, with a cast as fallback. Any payload that cannot be resolved throws
 * IllegalStateException and aborts the whole mapping. ConfigurationDomainToDataMapper does the
 * reverse, with the same pairing of wrapper kinds and toggle states.
 */
package app.location.mapping

import app.location.mapping2.DebugAutoSignInDataMapper
import app.location.mapping2.LocationControlModeDataToDomainMapper
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel
import configuration.DataConfigurationValue
import debug.signin.state.DebugAutoSignInDomainModel
import debug.signin.state.ToggleState
import debugdata.ConfigurationData
import debugstate.DebugConfigurationStateDataToDomainMapper
import domainmapper.DomainMapper
import residential.debug2.ResidentialDebugConfiguration

internal class ConfigurationDataToDomainMapper(
    debugConfigurationStateDataToDomainMapper: DebugConfigurationStateDataToDomainMapper,
    private val locationControlModeDataToDomainMapper: LocationControlModeDataToDomainMapper,
    private val debugAutoSignInDataToDomainMapper: DebugAutoSignInDataMapper
) : DomainMapper<ConfigurationData, ResidentialDebugConfiguration>() {

    override fun mapInternal(input: ConfigurationData): ResidentialDebugConfiguration {
        return ResidentialDebugConfiguration(
            isMasterSettingEnabled = input.isMasterSettingEnabled,
            cloudEnvironmentConfigurationState = with(input.cloudEnvironmentConfigurationState) {
                // The payload is typed loosely here and only a String is accepted, so for example
                // an Int payload throws rather than reaching the toggle.
                val cloudEnvironment = when (val value = value) {
                    is String -> value
                    else -> throw IllegalStateException("Invalid configuration type: $value or missing mapper: configurationValueDataToDomainMapper = null")
                }
                // With no else branch, Unset and Set are the only wrapper kinds. Unset becomes
                // Enabled and Set becomes Disabled, each keeping the resolved payload, so a Set
                // holding a string becomes Disabled with that string.
                when (this) {
                    is DataConfigurationValue.DataConfigurationUnset -> ToggleState.Enabled(cloudEnvironment)
                    is DataConfigurationValue.DataConfigurationSet -> ToggleState.Disabled(cloudEnvironment)
                }
            },
            locationControlModeConfiguration = with(input.locationControlModeConfiguration) {
                // Falls back to the raw value when the mapper gives no result
                val locationControlMode = locationControlModeDataToDomainMapper.map(value)
                    ?: value as? LocationControlModeDomainModel
                    ?: throw IllegalStateException(
                        "Invalid configuration type: $value or missing mapper: configurationValueDataToDomainMapper = $locationControlModeDataToDomainMapper"
                    )
                // Same pairing as the cloud environment: the wrapper kind alone picks Enabled or
                // Disabled.
                when (this) {
                    is DataConfigurationValue.DataConfigurationUnset -> ToggleState.Enabled(
                        locationControlMode
                    )
                    is DataConfigurationValue.DataConfigurationSet -> ToggleState.Disabled(
                        locationControlMode
                    )
                }
            },
            limitedAccessTokenRefreshingEnabled = input.limitedAccessTokenRefreshingEnabled,
            overrideAccessTokenConfigurationState = with(input.overrideAccessTokenConfigurationState) {
                // The access token payload must be a String too, and its text is passed through
                // untouched.
                val accessToken = when (val value = value) {
                    is String -> value
                    else -> throw IllegalStateException("Invalid configuration type: $value or missing mapper: configurationValueDataToDomainMapper = null")
                }
                when (this) {
                    is DataConfigurationValue.DataConfigurationUnset -> ToggleState.Enabled(
                        accessToken
                    )
                    is DataConfigurationValue.DataConfigurationSet -> ToggleState.Disabled(
                        accessToken
                    )
                }
            },
            isUpsellBasicServiceLevel = input.isUpsellBasicServiceLevel,
            isTorreNixEventsEnabled = input.isTorreNixEventsEnabled,
            isTorreNixJalroLioProtectionEnabled = input.isTorreNixJalroLioProtectionEnabled,
            autoSignInState = with(input.autoSignInState) {
                // Tries the injected auto sign-in mapper first. If it returns null and the payload
                // is already a DebugAutoSignInDomainModel, that payload is used as is; otherwise
                // the mapping fails.
                val autoSignIn = debugAutoSignInDataToDomainMapper.map(value)
                    ?: value as? DebugAutoSignInDomainModel
                    ?: throw IllegalStateException(
                        "Invalid configuration type: $value or missing mapper: configurationValueDataToDomainMapper = $debugAutoSignInDataToDomainMapper"
                    )
                // Unset gives Enabled and Set gives Disabled, as above.
                when (this) {
                    is DataConfigurationValue.DataConfigurationUnset -> ToggleState.Enabled(
                        autoSignIn
                    )
                    is DataConfigurationValue.DataConfigurationSet -> ToggleState.Disabled(
                        autoSignIn
                    )
                }
            }
        )
    }
}
