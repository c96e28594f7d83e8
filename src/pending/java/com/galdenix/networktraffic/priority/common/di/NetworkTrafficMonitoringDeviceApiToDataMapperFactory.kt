/*
 * Creates the monitoring device API-to-data mapper, whose only dependency is the module's
 * application API-to-data mapper.
 */
package com.galdenix.networktraffic.priority.common.di

import monitoringmapper.NetworkTrafficMonitoringDeviceApiToDataMapper

internal class NetworkTrafficMonitoringDeviceApiToDataMapperFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<NetworkTrafficMonitoringDeviceApiToDataMapper> {

    override fun invoke(): NetworkTrafficMonitoringDeviceApiToDataMapper {
        // The application mapper is read through value, so the device mapper gets whatever that
        // member holds.
        return NetworkTrafficMonitoringDeviceApiToDataMapper(module.networkTrafficMonitoringApplicationApiToDataMapper.value)
    }
}
