/*
 * Assembles the current state repository from the details source, the priority state dependency,
 * the person, feature state and device sources, and the simple category mapper, all resolved at
 * invoke time.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.data.prioritystatus.repository.CurrentMidaNoStateDataRepository

internal class CurrentMidaNoStateRepositoryFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<CurrentMidaNoStateDataRepository> {

    override fun invoke(): CurrentMidaNoStateDataRepository {
        // Dependencies are resolved in this order before being passed on
        val detailsSource = module.midaNoDetailsSource()
        val currentPriorityStateDependency = module.currentPriorityStateDependency.get()
        val personSource = module.personSource.get()
        val featureStateSource = module.featureStateSource.get()
        val deviceSource = module.deviceSource.get()
        // The constructor takes the feature state source third and the person source fourth, which
        // is the reverse of the order they are fetched above, so keep each argument matched to its
        // constructor position when editing.
        return CurrentMidaNoStateDataRepository(
            detailsSource,
            currentPriorityStateDependency,
            featureStateSource,
            personSource,
            deviceSource,
            module.midaNoCategorySimpleDataToDomainMapper.value
        )
    }
}
