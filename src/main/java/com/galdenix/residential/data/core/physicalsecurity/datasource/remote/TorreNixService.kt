/*
 * Declares a single DELETE call that clears security events. The categories anomaly, dnsBlocked
 * and ipThreat are fixed in the query string, so callers cannot choose other categories.
 */
package com.galdenix.residential.data.core.physicalsecurity.datasource.remote

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE

internal interface TorreNixService {

    @DELETE("securityPolicy/events?categories=anomaly,dnsBlocked,ipThreat")
    fun deleteSecurityEvents(): Call<ResponseBody>
}
