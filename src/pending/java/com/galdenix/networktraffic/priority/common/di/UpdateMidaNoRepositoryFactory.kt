/*
 * Builds the update priority repository from the details source and the update request
 * domain-to-data mapper. The details source comes from calling midaNoDetailsSource(), and the
 * mapper is read through value.
 */
package com.galdenix.networktraffic.priority.common.di

import priorityrepository.UpdateNetworkPriorityDataRepository

internal class UpdateMidaNoRepositoryFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<UpdateNetworkPriorityDataRepository> {

    override fun invoke(): UpdateNetworkPriorityDataRepository {
        return UpdateNetworkPriorityDataRepository(module.midaNoDetailsSource(), module.updateCurrentPriorityRequestDomainToDataMapper.value)
    }
}
