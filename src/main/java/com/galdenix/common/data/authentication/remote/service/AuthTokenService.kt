/*
 * Retrofit interface that sends a device token model as the JSON body of a POST to deviceTokens.
 */
package com.galdenix.common.data.authentication.remote.service

import com.galdenix.common.data.authentication.model.DeviceTokenApiModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthTokenService {

    /**
     * Returns an unexecuted Call, so the caller must execute or enqueue it.
     */
    @POST("deviceTokens")
    fun updateToken(@Body deviceToken: DeviceTokenApiModel): Call<ResponseBody>
}
