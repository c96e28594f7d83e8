/*
 * Builds the service from the networkawareness.remote package around the network client obtained
 * from the module through get() on each invoke.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.datasource.networkawareness.remote.NetworkTrafficMonitoringService

internal class NetworkTrafficMonitoringServiceFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<NetworkTrafficMonitoringService> {

    override fun invoke(): NetworkTrafficMonitoringService {
        return NetworkTrafficMonitoringService(module.networkClient.get())
    }
}
