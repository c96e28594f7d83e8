/*
 * Builds the networkawareness priority service around the module's network client, which is
 * obtained through get() whenever this factory is invoked.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.datasource.networkawareness.remote.NetworkTrafficPriorityService

internal class NetworkTrafficPriorityServiceFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<NetworkTrafficPriorityService> {

    override fun invoke(): NetworkTrafficPriorityService {
        return NetworkTrafficPriorityService(module.networkClient.get())
    }
}
