/*
 * Builds the monitoring categories data source from the module's categories source dependency, the
 * categories service, the category mapper and the duration mapper.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.monitoring.datasource.source.NetworkTrafficMonitoringCategoriesDataSource

internal class NetworkTrafficMonitoringCategoriesSourceFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<NetworkTrafficMonitoringCategoriesDataSource> {

    override fun invoke(): NetworkTrafficMonitoringCategoriesDataSource {
        // monitoringCategoriesSourceDependency is passed as it stands, with no value or get(),
        // while the other three arguments are read through value.
        return NetworkTrafficMonitoringCategoriesDataSource(
            module.monitoringCategoriesSourceDependency,
            module.networkTrafficMonitoringCategoriesService.value,
            module.networkTrafficMonitoringCategoryApiToDataMapper.value,
            module.monitoringDurationDataToApiMapper.value
        )
    }
}
