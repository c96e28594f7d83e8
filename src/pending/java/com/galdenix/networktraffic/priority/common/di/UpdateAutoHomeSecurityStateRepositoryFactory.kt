package com.galdenix.networktraffic.priority.common.di

import priorityrepository.UpdateAutoHomeSecurityStateDataRepository

/**
 * Only dependency is the details source, obtained by calling midaNoDetailsSource() at
 * invoke time.
 */
internal class UpdateAutoHomeSecurityStateRepositoryFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<UpdateAutoHomeSecurityStateDataRepository> {

    override fun invoke(): UpdateAutoHomeSecurityStateDataRepository {
        return UpdateAutoHomeSecurityStateDataRepository(module.midaNoDetailsSource())
    }
}
