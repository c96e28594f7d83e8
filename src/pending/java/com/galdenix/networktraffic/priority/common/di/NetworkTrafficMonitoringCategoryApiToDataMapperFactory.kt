/*
 * Creates the monitoring category API-to-data mapper from the classification mapper and the device
 * mapper, both read from the module.
 */
package com.galdenix.networktraffic.priority.common.di

import monitoringmapper.NetworkTrafficMonitoringCategoryApiToDataMapper

internal class NetworkTrafficMonitoringCategoryApiToDataMapperFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<NetworkTrafficMonitoringCategoryApiToDataMapper> {

    override fun invoke(): NetworkTrafficMonitoringCategoryApiToDataMapper {
        // Argument order is the classification mapper first and the device mapper second, and both
        // are read through value.
        return NetworkTrafficMonitoringCategoryApiToDataMapper(module.networkTrafficMonitoringClassificationApiToDataMapper.value, module.networkTrafficMonitoringDeviceApiToDataMapper.value)
    }
}
