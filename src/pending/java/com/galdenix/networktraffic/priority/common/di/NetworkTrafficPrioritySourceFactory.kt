/*
 * Builds the priority data source from the priority service and the enablement request mapper,
 * both read from the module.
 */
package com.galdenix.networktraffic.priority.common.di

import networktrafficsource.NetworkTrafficPriorityDataSource

internal class NetworkTrafficPrioritySourceFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<NetworkTrafficPriorityDataSource> {

    override fun invoke(): NetworkTrafficPriorityDataSource {
        // The service is passed first and the request mapper second, and both are read through
        // value.
        return NetworkTrafficPriorityDataSource(
            module.networkTrafficPriorityService.value,
            module.priorityEnablementRequestDataToApiMapper.value
        )
    }
}
