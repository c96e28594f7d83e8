/*
 * Answers feature-flag queries by asking the injected cloud configuration accessor whether each
 * feature's key is enabled, and caches nothing in this class.
 */
package app.cloud.config

import cloudconfig.CloudConfigurationAccessor
import featureflag.CloudFeatureFlagProvider

class CloudConfigFeatureFlags(private val cloudConfigurationAccessor: CloudConfigurationAccessor) :
    CloudFeatureFlagProvider {
    override fun isPrimaryFeatureEnabled() = cloudConfigurationAccessor.isEnabled(PrimaryFeatureKey)
    override fun isSecondaryFeatureEnabled() = cloudConfigurationAccessor.isEnabled(SecondaryFeatureKey)
}
