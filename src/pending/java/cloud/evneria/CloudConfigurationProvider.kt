/*
 * Implements the configuration-source interface by reading one fixed key from the injected
 * accessor and returning that value untyped.
 */
package cloud.evneria

import cloudconfig.ConfigurationLinkKeys
import cloudconfigsource.CloudConfigurationSource
import configaccess.CloudConfigurationAccessor

class CloudConfigurationProvider(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : CloudConfigurationSource {
    override fun getCloudConfiguration(): Any = cloudConfigurationAccessor.getValue(ConfigurationLinkKeys.AdaptOnlyPurchaseUrlKey.instance)
}
