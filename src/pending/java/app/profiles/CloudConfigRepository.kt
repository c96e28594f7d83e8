/*
 * Supplies cloud configuration by loading it through the accessor under cloudConfigurationKey,
 * returning whatever the accessor gives, possibly null.
 */
package app.profiles

import g61.CloudConfigurationProvider
import qj.CloudConfigurationAccessor

class CloudConfigRepository(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : CloudConfigurationProvider {

    override fun loadCloudConfiguration(): Any? =
        cloudConfigurationAccessor.load(key = cloudConfigurationKey)
}
