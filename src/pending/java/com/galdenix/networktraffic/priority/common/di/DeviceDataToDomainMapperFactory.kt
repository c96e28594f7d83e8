/*
 * Wraps the module's priority data-to-domain mapper in a new DeviceDataToDomainMapper on each
 * invoke.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritydatamapper.DeviceDataToDomainMapper

internal class DeviceDataToDomainMapperFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<DeviceDataToDomainMapper> {

    override fun invoke(): DeviceDataToDomainMapper {
        // The function reference passes the mapper as the constructor's only argument.
        return module.priorityDataToDomainMapper.value
            .let(::DeviceDataToDomainMapper)
    }
}
