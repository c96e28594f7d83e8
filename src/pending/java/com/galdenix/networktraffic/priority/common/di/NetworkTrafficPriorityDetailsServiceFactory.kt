/*
 * Builds the priority details service around the network client, which is resolved from the module
 * through get() each time this factory is invoked.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.datasource.prioritystatus.remote.NetworkTrafficPriorityDetailsService

internal class NetworkTrafficPriorityDetailsServiceFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<NetworkTrafficPriorityDetailsService> {

    override fun invoke(): NetworkTrafficPriorityDetailsService {
        return NetworkTrafficPriorityDetailsService(module.networkClient.get())
    }
}
