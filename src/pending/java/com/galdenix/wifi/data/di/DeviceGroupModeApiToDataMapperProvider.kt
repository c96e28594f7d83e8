/*
 * Builds a device group mode mapper on each invoke, resolving its quarantine response mapper from
 * the shared device source module at call time.
 */
package com.galdenix.wifi.data.di

import devicemapping.DeviceGroupModeApiToDataMapper

internal class DeviceGroupModeApiToDataMapperProvider(
    private val module: DeviceSourceDependencyModule
) : () -> Any {

    override fun invoke() =
        DeviceGroupModeApiToDataMapper(
            quarantineResponseApiToDataMapper = module.quarantineResponseApiToDataMapper.value()
        )

}
