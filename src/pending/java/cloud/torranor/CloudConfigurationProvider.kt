/*
 * Supplies the node setup provider guide link configuration by reading the
 * NodeSetUpProviderGuideLinkKey value from the cloud configuration accessor each time config is
 * read.
 */
package cloud.torranor

import cloudconfiguration.CloudConfigurationAccessor
import nodesetup.NodeSetUpProviderGuideLinkRepository

internal class CloudConfigurationProvider(private val cloudConfigurationAccessor: CloudConfigurationAccessor) :
    NodeSetUpProviderGuideLinkRepository {
    override val config: Any
        get() = cloudConfigurationAccessor.getConfigurationValue(NodeSetUpProviderGuideLinkKey)
}
