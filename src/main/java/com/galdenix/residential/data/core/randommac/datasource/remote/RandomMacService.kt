/*
 * Reads and changes the notification mode through the one shiftyMacs resource. GET fetches the
 * current setting and PUT sends a new mode, and both calls answer with the same model.
 */
package com.galdenix.residential.data.core.randommac.datasource.remote

import com.galdenix.residential.data.core.randommac.datasource.remote.model.ShiftyMacNotificationApiModel
import com.galdenix.residential.data.core.randommac.datasource.remote.model.ShiftyMacNotificationModeApiRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface RandomMacService {

    @GET("shiftyMacs")
    fun shiftyMacNotificationMode(): Call<ShiftyMacNotificationApiModel>

    /**
     * This method shares its name with the getter and differs only by the request body. Its reply
     * carries both mode and modeRealized, so callers can compare the two.
     */
    @PUT("shiftyMacs")
    fun shiftyMacNotificationMode(@Body request: ShiftyMacNotificationModeApiRequest): Call<ShiftyMacNotificationApiModel>
}
