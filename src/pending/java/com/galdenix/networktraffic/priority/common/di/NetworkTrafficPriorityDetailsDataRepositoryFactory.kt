package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.data.prioritystatus.repository.NetworkTrafficPriorityDetailsDataRepository

internal class NetworkTrafficPriorityDetailsDataRepositoryFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<NetworkTrafficPriorityDetailsDataRepository> {

    override fun invoke(): NetworkTrafficPriorityDetailsDataRepository {
        // Mixes three resolution styles: midaNoDetailsSource() is called, person and
        // device sources come through get(), the categories source and mapper through value.
        return NetworkTrafficPriorityDetailsDataRepository(
            module.midaNoDetailsSource(),
            module.personSource.get(),
            module.deviceSource.get(),
            module.networkTrafficMonitoringCategoriesSource.value,
            module.networkTrafficPriorityDetailsDataToDomainMapper.value
        )
    }
}
