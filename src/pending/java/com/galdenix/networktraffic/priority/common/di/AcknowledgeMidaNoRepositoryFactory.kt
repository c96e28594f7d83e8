package com.galdenix.networktraffic.priority.common.di

import priorityrepository.AcknowledgeNetworkPriorityDataRepository

/**
 * Pairs the module's acknowledge dependency with a details source fetched through
 * midaNoDetailsSource() on every invoke.
 */
internal class AcknowledgeMidaNoRepositoryFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<AcknowledgeNetworkPriorityDataRepository> {

    override fun invoke(): AcknowledgeNetworkPriorityDataRepository {
        return module.acknowledgeRepositoryDependency
            .let { AcknowledgeNetworkPriorityDataRepository(it, module.midaNoDetailsSource()) }
    }
}
