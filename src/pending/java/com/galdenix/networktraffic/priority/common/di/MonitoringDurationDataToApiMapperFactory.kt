/*
 * Creates a new MonitoringDurationDataToApiMapper with no arguments on every invoke. As a
 * singleton object, it needs no module.
 */
package com.galdenix.networktraffic.priority.common.di

import monitoringmapper.MonitoringDurationDataToApiMapper

internal object MonitoringDurationDataToApiMapperFactory : Function0<MonitoringDurationDataToApiMapper> {

    override fun invoke(): MonitoringDurationDataToApiMapper {
        return MonitoringDurationDataToApiMapper()
    }
}
