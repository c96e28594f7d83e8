/*
 * Builds a mobility state mapper on each invoke, wiring in the room assignment state mapper that
 * the shared module resolves at call time.
 */
package com.galdenix.wifi.data.di

import devicemapping.MobilityStateApiToDataMapper

internal class DeviceMobilityStateApiToDataMapperProvider(
    private val module: DeviceSourceDependencyModule
) : () -> Any {

    override fun invoke() =
        MobilityStateApiToDataMapper(
            roomAssignmentStateApiToDataMapper = module.roomAssignmentStateApiToDataMapper.value()
        )

}
