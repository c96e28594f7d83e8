/*
 * Turns the domain debug configuration back into its stored data form, the reverse of
 * ConfigurationDataToDomainMapper. Boolean flags are copied directly. Each toggle setting has its
 * payload resolved first and is then wrapped by its toggle state: Enabled becomes an Unset value
 * and Disabled a Set value. This pairing matches the other mapper, so mapping one way and back
 * yields the same toggle kind. A payload of the wrong type, or one the injected mapper rejects
 * that is not already the data model, throws IllegalStateException, and no ConfigurationData is
 * produced.
 */
package app.location.mapping

import app.data.serialization.BaseMapperDecoder
import app.location.mapping2.DebugAutoSignInDomainToDataMapper
import app.location.mapping2.LocationControlModeDomainToDataMapper
import autosignin.DebugAutoSignInDeviceDataModel
import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import configuration.DataConfigurationValue
import debug.signin.state.ToggleState
import debugdata.ConfigurationData
import debugstate.DebugConfigurationStateDomainToDataMapper
import residential.debug2.ResidentialDebugConfiguration

internal class ConfigurationDomainToDataMapper(
    debugConfigurationStateDomainToDataMapper: DebugConfigurationStateDomainToDataMapper,
    private val locationControlModeDomainToDataMapper: LocationControlModeDomainToDataMapper,
    private val debugAutoSignInDomainToDataMapper: DebugAutoSignInDomainToDataMapper
) : BaseMapperDecoder<ResidentialDebugConfiguration, ConfigurationData>() {

    override fun mapValue(input: ResidentialDebugConfiguration): ConfigurationData {
        return ConfigurationData(
            isMasterSettingEnabled = input.isMasterSettingEnabled,
            cloudEnvironmentConfigurationState = with(input.cloudEnvironmentConfigurationState) {
                // The cloud environment payload must be a String; any other type throws instead of
                // being written.
                val cloudEnvironment = when (val state = state) {
                    is String -> state
                    else -> throw IllegalStateException(
                        "Invalid configuration type: $state or missing mapper: configurationValueDomainToDataMapper = null"
                    )
                }
                // The toggle has no else branch, so Enabled and Disabled are its only kinds. For
                // example, Disabled holding a string is stored as DataConfigurationSet with that
                // same string.
                when (this) {
                    is ToggleState.Enabled -> DataConfigurationValue.DataConfigurationUnset(
                        cloudEnvironment
                    )
                    is ToggleState.Disabled -> DataConfigurationValue.DataConfigurationSet(
                        cloudEnvironment
                    )
                }
            },
            locationControlModeConfiguration = with(input.locationControlModeConfiguration) {
                // Falls back to the raw value when the mapper gives no result
                val locationControlMode = locationControlModeDomainToDataMapper.map(state)
                    ?: state as? LocationControlModeDataModel
                    ?: throw IllegalStateException(
                        "Invalid configuration type: $state or missing mapper: configurationValueDomainToDataMapper = $locationControlModeDomainToDataMapper"
                    )
                // Only the toggle kind decides Set or Unset; the mapped location mode is carried
                // as is.
                when (this) {
                    is ToggleState.Enabled -> DataConfigurationValue.DataConfigurationUnset(
                        locationControlMode
                    )
                    is ToggleState.Disabled -> DataConfigurationValue.DataConfigurationSet(
                        locationControlMode
                    )
                }
            },
            limitedAccessTokenRefreshingEnabled = input.limitedAccessTokenRefreshingEnabled,
            overrideAccessTokenConfigurationState = with(input.overrideAccessTokenConfigurationState) {
                // The access token is handled exactly like the cloud environment: String only,
                // with the text kept.
                val accessToken = when (val state = state) {
                    is String -> state
                    else -> throw IllegalStateException(
                        "Invalid configuration type: $state or missing mapper: configurationValueDomainToDataMapper = null"
                    )
                }
                when (this) {
                    is ToggleState.Enabled -> DataConfigurationValue.DataConfigurationUnset(
                        accessToken
                    )
                    is ToggleState.Disabled -> DataConfigurationValue.DataConfigurationSet(
                        accessToken
                    )
                }
            },
            isUpsellBasicServiceLevel = input.isUpsellBasicServiceLevel,
            isTorreNixEventsEnabled = input.isTorreNixEventsEnabled,
            isTorreNixJalroLioProtectionEnabled = input.isTorreNixJalroLioProtectionEnabled,
            autoSignInState = with(input.autoSignInState) {
                // Asks the injected auto sign-in mapper first. A null result falls back to the
                // payload only if it is already a DebugAutoSignInDeviceDataModel; otherwise
                // mapping stops with an exception.
                val autoSignIn = debugAutoSignInDomainToDataMapper.map(state)
                    ?: state as? DebugAutoSignInDeviceDataModel
                    ?: throw IllegalStateException(
                        "Invalid configuration type: $state or missing mapper: configurationValueDomainToDataMapper = $debugAutoSignInDomainToDataMapper"
                    )
                // Enabled is written as Unset and Disabled as Set, matching the other settings.
                when (this) {
                    is ToggleState.Enabled -> DataConfigurationValue.DataConfigurationUnset(
                        autoSignIn
                    )
                    is ToggleState.Disabled -> DataConfigurationValue.DataConfigurationSet(
                        autoSignIn
                    )
                }
            }
        )
    }
}
