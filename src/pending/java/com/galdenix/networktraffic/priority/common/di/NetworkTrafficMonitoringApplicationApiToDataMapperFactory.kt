/*
 * Creates a new NetworkTrafficMonitoringApplicationApiToDataMapper with no arguments on each
 * invoke. It is declared as an object because it reads nothing from the module.
 */
package com.galdenix.networktraffic.priority.common.di

import monitoringmapper.NetworkTrafficMonitoringApplicationApiToDataMapper

internal object NetworkTrafficMonitoringApplicationApiToDataMapperFactory : Function0<NetworkTrafficMonitoringApplicationApiToDataMapper> {

    override fun invoke(): NetworkTrafficMonitoringApplicationApiToDataMapper {
        return NetworkTrafficMonitoringApplicationApiToDataMapper()
    }
}
