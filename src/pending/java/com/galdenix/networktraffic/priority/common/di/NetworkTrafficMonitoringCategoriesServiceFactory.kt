/*
 * Builds the monitoring service from the monitoring.datasource.remote package around the network
 * client fetched through get(). This is a different type from the one built by
 * NetworkTrafficMonitoringServiceFactory.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.monitoring.datasource.remote.NetworkTrafficMonitoringService

internal class NetworkTrafficMonitoringCategoriesServiceFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<NetworkTrafficMonitoringService> {

    override fun invoke(): NetworkTrafficMonitoringService {
        return NetworkTrafficMonitoringService(module.networkClient.get())
    }
}
