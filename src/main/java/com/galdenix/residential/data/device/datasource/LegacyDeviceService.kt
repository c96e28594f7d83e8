/*
 * Retrofit endpoints for devices. One returns a single device by MAC address as a Call. The same
 * list endpoint is exposed twice, once as an Observable and once as a Call, each with its own
 * response type.
 */
package com.galdenix.residential.data.device.datasource

import com.galdenix.residential.data.device.model.GetAllDevicesResponse
import com.galdenix.residential.data.device.model.GetDevicesResponse
import com.zenlafen.plume.domain.entity.device.Device
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface LegacyDeviceService {

    @GET(value = "devices/{mac}")
    fun device(@Path("mac") macAddress: String): Call<Device>

    @GET(value = "devices")
    fun getDevices(): Observable<GetDevicesResponse>

    @GET(value = "devices")
    fun getAllDevices(): Call<GetAllDevicesResponse>

}
