/*
 * Builds a freeze state data mapper on each invoke, taking its enabled-collection mapper from the
 * shared device source module at that moment.
 */
package com.galdenix.wifi.data.di

import com.galdenix.wifi.data.freeze.state.FreezeStateDataMapper

internal class DeviceFreezeResponseApiToDataMapperProvider(
    private val module: DeviceSourceDependencyModule
) : () -> Any {

    override fun invoke() =
        FreezeStateDataMapper(
            enabledDataMapper = module.deviceFreezeResponseApiToEnabledCollectionDataMapper.value()
        )

}
