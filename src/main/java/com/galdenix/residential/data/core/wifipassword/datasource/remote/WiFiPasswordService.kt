/*
 * Retrofit endpoint that fetches the Wi-Fi dashboard, holding the SSID and access zones, as a
 * deferred Call.
 */
package com.galdenix.residential.data.core.wifipassword.datasource.remote

import com.zenlafen.plume.data.model.entity.WiFiDashboard
import retrofit2.Call
import retrofit2.http.GET

interface WiFiPasswordService {

    @GET(value = "appFacade/wifiDashboard")
    fun getWiFiDashboard(): Call<WiFiDashboard>
}
