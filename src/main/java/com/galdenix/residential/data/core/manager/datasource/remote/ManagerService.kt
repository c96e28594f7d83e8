/*
 * Declares the Retrofit calls that invite, list, delete and re-invite managers. Each method
 * returns an unexecuted Call that the caller must execute or enqueue, and the methods share no
 * state, so they can be called in any order.
 */
package com.galdenix.residential.data.core.manager.datasource.remote

import com.galdenix.residential.data.core.manager.datasource.remote.model.ManagerApiModel
import com.galdenix.residential.data.core.manager.datasource.remote.model.ManagerInviteRequestApiModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ManagerService {

    @POST("managers")
    fun inviteManager(@Body inviteRequest: ManagerInviteRequestApiModel): Call<ResponseBody>

    @GET("managers")
    fun managerList(): Call<List<ManagerApiModel>>

    @DELETE(" managers/{managerId}")
    fun deleteManager(@Path("managerId") managerId: String): Call<ResponseBody>

    @POST("managers/{managerId}/resendInvite")
    fun resendInvite(@Path("managerId") managerId: String): Call<ResponseBody>
}
