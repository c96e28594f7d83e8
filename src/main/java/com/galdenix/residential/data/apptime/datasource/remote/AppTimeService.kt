package com.galdenix.residential.data.apptime.datasource.remote

import com.galdenix.residential.data.apptime.model.AppTimePersonVisibilityStateApiModel
import com.galdenix.residential.data.apptime.model.AppTimeStatsApiModel
import com.galdenix.residential.data.apptime.model.AppTimeStatsRequest
import com.galdenix.residential.data.apptime.model.AppTimeStatsStateApiModel

import fu0.n_2

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import zr0.i0_2

/**
 * Person and device endpoints mirror each other. Every method returns an unexecuted Retrofit Call,
 * so the caller chooses whether to execute it synchronously or enqueue it.
 */
interface AppTimeService {

    @GET("persons/{personId}")
    fun getPersonState(
        @Path("personId") personId: String
    ): Call<AppTimeStatsStateApiModel>

    @n_2("persons/{personId}/appTime")
    fun setPersonState(
        @Path("personId") personId: String,
        @Body request: AppTimeStatsRequest
    ): Call<i0_2>

    @GET("persons/{personId}/appTime/overallStats")
    fun getPersonStats(
        @Path("personId") personId: String,
        @Query("appLimit") appLimit: Int
    ): Call<AppTimeStatsApiModel>

    /**
     * This uses the same path as getPersonState, but the response is read into a different model,
     * so each method sees only its own fields.
     */
    @GET("persons/{personId}")
    fun getPersonVisibilityState(
        @Path("personId") personId: String,
    ): Call<AppTimePersonVisibilityStateApiModel>


    @GET("devices/{macId}")
    fun getDeviceState(
        @Path("macId") macId: String
    ): Call<AppTimeStatsStateApiModel>

    @n_2("devices/{macId}/appTime")
    fun setDeviceState(
        @Path("macId") macId: String,
        @Body request: AppTimeStatsRequest
    ): Call<i0_2>

    @GET("devices/{macId}/appTime/overallStats")
    fun getDeviceStats(
        @Path("macId") macId: String,
        @Query("appLimit") appLimit: Int
    ): Call<AppTimeStatsApiModel>
}
