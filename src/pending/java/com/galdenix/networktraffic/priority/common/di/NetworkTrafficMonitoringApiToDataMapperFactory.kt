/*
 * Creates a new NetworkTrafficMonitoringApiToDataMapper with no constructor arguments each time it
 * is invoked, and holds no module reference.
 */
package com.galdenix.networktraffic.priority.common.di

import networktraffic.NetworkTrafficMonitoringApiToDataMapper

internal object NetworkTrafficMonitoringApiToDataMapperFactory : Function0<NetworkTrafficMonitoringApiToDataMapper> {

    override fun invoke(): NetworkTrafficMonitoringApiToDataMapper {
        return NetworkTrafficMonitoringApiToDataMapper()
    }
}
