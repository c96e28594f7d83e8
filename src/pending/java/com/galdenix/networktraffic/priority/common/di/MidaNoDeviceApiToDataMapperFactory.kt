/*
 * Creates a device API-to-data mapper around the priority mapper, which comes from calling
 * priorityApiToDataMapper() on the module at each invoke.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritymapper.MidaNoDeviceApiToDataMapper

internal class MidaNoDeviceApiToDataMapperFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<MidaNoDeviceApiToDataMapper> {

    override fun invoke(): MidaNoDeviceApiToDataMapper {
        return MidaNoDeviceApiToDataMapper(module.priorityApiToDataMapper())
    }
}
