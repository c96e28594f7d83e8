/*
 * Writes a Wi-Fi dashboard to CloudStandIn with a raw OkHttp PUT, then reads it back through a
 * hand-built WiFiPasswordService. It checks the zone helpers of the returned model. Writing comes
 * first, so the read returns this dashboard.
 */
package com.galdenix.residential.data.core.wifipassword.datasource.remote

import cloud.standin.CloudStandIn
import com.zenlafen.plume.domain.entity.device.AccessZone
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WiFiPasswordServiceTest {

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun dashboardZonesAreReadByPosition() {
        val url = CloudStandIn.start()
        val home = CloudStandIn.home()
        val base = url + "Customers/${home.getAsJsonObject("customer").get("id").asString}" +
            "/locations/${home.getAsJsonObject("location").get("id").asString}/"
        // Four zones in a fixed order: home, internet-only, then two guest zones. The helpers are
        // expected to return the home zone, the internet-only zone and both guest zones in order.
        val dashboard = """{"ssid":"Home","accessZones":[{"id":1,"type":"home"},
            {"id":2,"type":"internetAccessOnly"},{"id":3,"type":"guests","description":"Guests"},
            {"id":4,"type":"guests","description":"Party"}]}"""
        // The PUT's response is closed at once, since only the stored dashboard matters.
        OkHttpClient().newCall(
            Request.Builder().url(base + "appFacade/wifiDashboard").header("Authorization", CloudStandIn.signIn())
                .put(dashboard.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        // The base is under the location, and an interceptor adds the token to each call, so the
        // read hits the same dashboard path the PUT wrote.
        val service = Retrofit.Builder().baseUrl(base)
            .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", CloudStandIn.signIn()).build()) }.build())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(WiFiPasswordService::class.java)

        val read = service.getWiFiDashboard().execute().body()!!

        assertEquals(AccessZone.Type.HOME, read.getHomeZone().type)
        assertEquals(AccessZone.Type.INTERNET_ONLY, read.getInternetOnlyZone().type)
        assertEquals(listOf("Guests", "Party"), read.getGuestAccessZones().map { it.description })
    }
}
