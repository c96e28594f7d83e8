/*
 * Declares Retrofit GETs for all devices and for one device looked up by MAC address in the path.
 */
package com.galdenix.common.data.remote.service

import com.galdenix.common.data.devicelegacy.model.DeviceApiModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DeviceService {
    @GET("devices")
    fun getAllDevices(): Call<DevicesResponseApiModel>

    @GET("devices/{mac}")
    fun device(@Path("mac") deviceMac: String): Call<DeviceApiModel>
}
