/*
 * Retrofit calls to read and switch an app-time flag and fetch usage stats, for a person or for a
 * device keyed by MAC id. Person and device calls mirror each other: GET state, PATCH the flag,
 * GET overallStats. Each method only builds a Call; nothing is sent until it is executed or
 * enqueued.
 */
package com.galdenix.residential.data.apptime.datasource.remote

import com.galdenix.residential.data.apptime.model.AppTimePersonVisibilityStateApiModel
import com.galdenix.residential.data.apptime.model.AppTimeStatsApiModel
import com.galdenix.residential.data.apptime.model.AppTimeStatsRequest
import com.galdenix.residential.data.apptime.model.AppTimeStatsStateApiModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface AppTimeService {

    @GET("persons/{personId}")
    fun getPersonState(
        @Path("personId") personId: String
    ): Call<AppTimeStatsStateApiModel>

    /**
     * Call<Unit> means no response body is read into a model.
     */
    @PATCH("persons/{personId}/appTime")
    fun setPersonState(
        @Path("personId") personId: String,
        @Body request: AppTimeStatsRequest
    ): Call<Unit>

    /**
     * appLimit=5 becomes overallStats?appLimit=5 on the request.
     */
    @GET("persons/{personId}/appTime/overallStats")
    fun getPersonStats(
        @Path("personId") personId: String,
        @Query("appLimit") appLimit: Int
    ): Call<AppTimeStatsApiModel>

    /**
     * Uses the same path as getPersonState; that response is read here as the person's device
     * list.
     */
    @GET("persons/{personId}")
    fun getPersonVisibilityState(
        @Path("personId") personId: String,
    ): Call<AppTimePersonVisibilityStateApiModel>


    @GET("devices/{macId}")
    fun getDeviceState(
        @Path("macId") macId: String
    ): Call<AppTimeStatsStateApiModel>

    @PATCH("devices/{macId}/appTime")
    fun setDeviceState(
        @Path("macId") macId: String,
        @Body request: AppTimeStatsRequest
    ): Call<Unit>

    @GET("devices/{macId}/appTime/overallStats")
    fun getDeviceStats(
        @Path("macId") macId: String,
        @Query("appLimit") appLimit: Int
    ): Call<AppTimeStatsApiModel>
}
