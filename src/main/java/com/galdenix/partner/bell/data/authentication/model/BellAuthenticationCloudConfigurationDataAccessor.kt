/*
 * Picks the authentication configuration from the debug flag, the Norco flag and a cloud
 * environment id. The id comes from the debug override when one is set, and from the provider
 * otherwise. It is then matched against fixed environment names.
 */
package com.galdenix.partner.bell.data.authentication.model

import cloudconfiguration.BellAuthenticationCloudConfigurationAccessor
import authconfiguration.BellAuthenticationConfiguration
import cloudenvironment.CloudEnvironmentIdProvider
import configurationvalue.DataConfigurationValue
import debugenvironment.DebugCloudEnvironmentConfigurationAccessor

class BellAuthenticationCloudConfigurationDataAccessor(
    private val cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
    private val debugCloudEnvironmentConfigurationAccessor: DebugCloudEnvironmentConfigurationAccessor
) : BellAuthenticationCloudConfigurationAccessor {
    override fun getConfiguration(
        isDebug: Boolean,
        isNorcoEnabled: Boolean
    ): BellAuthenticationConfiguration {
        // Falls back to the provided cloud environment id when no debug override is set
        val environmentId = when (val debugId = debugCloudEnvironmentConfigurationAccessor.getDebugCloudEnvironmentId()) {
            is DataConfigurationValue.DataConfigurationSet -> debugId.value
            DataConfigurationValue.DataConfigurationUnset -> cloudEnvironmentIdProvider.getCloudEnvironmentId()
        }
        return when {
            // Debug builds ignore the Norco flag: "delta" selects the delta config, and every
            // other id, including "etna" and "dogfood", selects the debug config.
            isDebug -> when (environmentId) {
                "delta" -> BellAuthenticationConfiguration.Bell4_0DeltaConfig
                else -> BellAuthenticationConfiguration.Bell4_0DebugConfig
            }
            else -> {
                // In non-debug builds "dogfood" maps to its config whatever the Norco flag is,
                // while for "etna" and for any unmatched id the Norco flag chooses between two
                // variants.
                when (environmentId) {
                    "dogfood" -> BellAuthenticationConfiguration.Bell5_0DogFoodConfig
                    "etna" -> when {
                        isNorcoEnabled -> BellAuthenticationConfiguration.Bell5_0EtnaNorcoConfig
                        else -> BellAuthenticationConfiguration.Bell5_0EtnaConfig
                    }
                    else -> when {
                        // For an unmatched id, Norco on gives the Epsilon Norco config, while
                        // Norco off falls back to the release config.
                        isNorcoEnabled -> BellAuthenticationConfiguration.Bell5_0EpsilonNorcoConfig
                        else -> BellAuthenticationConfiguration.Bell4_0ReleaseConfig
                    }
                }
            }
        }
    }
}
