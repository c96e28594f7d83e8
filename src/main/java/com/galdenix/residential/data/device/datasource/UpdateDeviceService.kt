/*
 * Retrofit endpoint that renames a device by sending a PUT to its MAC path with the new nickname
 * as the body.
 */
package com.galdenix.residential.data.device.datasource

import com.galdenix.residential.data.device.model.RenameDeviceRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface UpdateDeviceService {

    @PUT(value = "devices/{mac}")
    fun renameDevice(
        @Path("mac") macAddress: String,
        @Body request: RenameDeviceRequest
    ): Call<Unit>
}
