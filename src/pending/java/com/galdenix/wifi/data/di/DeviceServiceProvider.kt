/*
 * Builds the device remote service on each invoke, handing it the network client read from the
 * injected scope at that time.
 */
package com.galdenix.wifi.data.di

import dependency.DependencyScope
import com.galdenix.wifi.data.device.remote.DeviceService

internal class DeviceServiceProvider(
    private val networkClientProvider: DependencyScope
) : () -> Any {

    override fun invoke() =
        DeviceService(
            networkClient = networkClientProvider.value()
        )

}
