/*
 * Builds a cancel repository whose only dependency is the details source. That source is obtained
 * by calling midaNoDetailsSource() each time this factory is invoked.
 */
package com.galdenix.networktraffic.priority.common.di

import priorityrepository.CancelCurrentPriorityDataRepository

internal class CancelCurrentPriorityRepositoryFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<CancelCurrentPriorityDataRepository> {

    override fun invoke(): CancelCurrentPriorityDataRepository {
        return CancelCurrentPriorityDataRepository(module.midaNoDetailsSource())
    }
}
