/*
 * Declares a Retrofit PUT that sets a device's custom category, brand and model.
 */
package com.galdenix.residential.data.valvador.datasource.remote

import com.galdenix.residential.data.valvador.datasource.remote.model.DeviceTypeApiRequestModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface ValvaDorService {

    /**
     * deviceId fills the {mac} path segment; no response body is read.
     */
    @PUT("devices/{mac}/customType")
    fun updateValvaDor(
        @Path(value = "mac") deviceId: String,
        @Body deviceTypeApiRequestModel: DeviceTypeApiRequestModel
    ): Call<Unit>

}
