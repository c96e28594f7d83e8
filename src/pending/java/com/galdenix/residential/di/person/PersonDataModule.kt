/*
 * Supplies PersonSourceDependencyModule by passing five already built dependencies through
 * multiplatformLazy wrappers into its constructor.
 */
package com.galdenix.residential.di.person

import cache.CacheProvider
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import com.galdenix.wifi.data.person.di.PersonSourceDependencyModule
import multiplatformlazy.multiplatformLazy
import persistence.PrimitivePersistenceDataAccessor
import time.TimeProvider

object PersonDataModule {
    @JvmStatic
    fun providesPersonSourceDependencyModule(
        cacheProvider: CacheProvider,
        networkClient: NetworkClient,
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
        jobScheduler: JobScheduler,
        timeProvider: TimeProvider,
    ): PersonSourceDependencyModule {
        // Each wrapper captures an instance that already exists, and every value is read straight
        // away below, so the module gets the same instances at provision time.
        val lazyCacheProvider = multiplatformLazy { cacheProvider }
        val lazyPrimitivePersistenceDataAccessor = multiplatformLazy { primitivePersistenceDataAccessor }
        val lazyJobScheduler = multiplatformLazy { jobScheduler }
        val lazyTimeProvider = multiplatformLazy { timeProvider }
        val lazyNetworkClient = multiplatformLazy { networkClient }
        // The arguments are positional and their order differs from this method's parameter order.
        // Reordering either side silently swaps dependencies of the same type.
        return PersonSourceDependencyModule(
            lazyCacheProvider.value,
            lazyPrimitivePersistenceDataAccessor.value,
            lazyJobScheduler.value,
            lazyTimeProvider.value,
            lazyNetworkClient.value,
        )
    }
}
