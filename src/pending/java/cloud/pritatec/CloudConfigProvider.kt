/*
 * Supplies cloud configuration by reading one key from the configuration accessor.
 */
package cloud.pritatec

import cloud.accessor.CloudConfigurationAccessor
import cloud.torranor.CloudConfigSource
import cloudconfig.ConfigurationLinkKeys

class CloudConfigProvider(private val cloudConfigurationAccessor: CloudConfigurationAccessor) : CloudConfigSource {
    public override fun getConfiguration(): Any? {
        // Returns the accessor's raw value unchanged, including null, with no type conversion.
        return cloudConfigurationAccessor.getValue(ConfigurationLinkKeys.SupportedGatewaysUrlKey)
    }
}
