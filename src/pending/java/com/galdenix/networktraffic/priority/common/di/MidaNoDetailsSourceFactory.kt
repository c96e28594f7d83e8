/*
 * Builds the priority details data source from seven module-supplied dependencies that are
 * resolved at each invoke.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.datasource.prioritystatus.source.NetworkTrafficPriorityDetailsDataSource

internal class MidaNoDetailsSourceFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<NetworkTrafficPriorityDetailsDataSource> {

    override fun invoke(): NetworkTrafficPriorityDetailsDataSource {
        // Arguments are passed in this order: the cache provider, the details service, the details
        // API mapper, the three request mappers for category, acknowledge and update, and the
        // current time provider. Providers are read through get() and the other members through
        // value.
        return NetworkTrafficPriorityDetailsDataSource(
            module.cacheProvider.get(),
            module.networkTrafficPriorityDetailsService.value,
            module.networkTrafficPriorityDetailsApiToDataMapper.value,
            module.priorityCategoryDataToApiMapper.value,
            module.acknowledgePriorityRequestDataToApiMapper.value,
            module.updateCurrentPriorityRequestDataToApiMapper.value,
            module.currentTimeProvider.get()
        )
    }
}
