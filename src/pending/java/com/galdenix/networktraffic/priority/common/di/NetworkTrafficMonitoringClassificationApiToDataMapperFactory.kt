/*
 * Creates a new NetworkTrafficMonitoringClassificationApiToDataMapper with no arguments on every
 * invoke. As an object, it keeps no module reference.
 */
package com.galdenix.networktraffic.priority.common.di

import monitoringmapper.NetworkTrafficMonitoringClassificationApiToDataMapper

internal object NetworkTrafficMonitoringClassificationApiToDataMapperFactory : Function0<NetworkTrafficMonitoringClassificationApiToDataMapper> {

    override fun invoke(): NetworkTrafficMonitoringClassificationApiToDataMapper {
        return NetworkTrafficMonitoringClassificationApiToDataMapper()
    }
}
