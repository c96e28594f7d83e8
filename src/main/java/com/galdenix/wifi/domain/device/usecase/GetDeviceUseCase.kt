package com.galdenix.wifi.domain.device.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.residential.data.core.wifipassword.datasource.remote.model.toDomain
import com.galdenix.residential.data.device.datasource.LegacyDeviceService
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import sv.DeviceDomainModel

/** A device of the location, by its MAC address, from the cloud. */
class GetDeviceUseCase(
    private val legacyDeviceService: LegacyDeviceService,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<String, DeviceDomainModel>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope): DeviceDomainModel {
        val response = legacyDeviceService.device(request).execute()
        // A non-success HTTP code or an empty body throws IllegalStateException with the MAC in
        // the message, so no partial device is returned.
        check(response.isSuccessful) { "Device $request not read: HTTP ${response.code()}" }
        return checkNotNull(response.body()) { "Device $request without a body" }.toDomain()
    }
}
