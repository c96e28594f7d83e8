/*
 * Implements ConfigurationSource by returning the injected module's tokenRefresher as the network
 * source configuration. Nothing is cached here, so each call reads the module again.
 */
package network.client

import com.galdenix.source.network.configuration.plume.di.PlumeNetworkSourceConfigurationDependencyModule
import configuration.model.NetworkSourceConfiguration
import configuration.source.ConfigurationSource

internal class NetworkSourceConfigProvider(
    private val dependencyModule: PlumeNetworkSourceConfigurationDependencyModule
) : ConfigurationSource {

    override fun getConfiguration(): NetworkSourceConfiguration {
        return dependencyModule.tokenRefresher
    }
}
