package com.galdenix.residential.data.device.datasource

import cloud.standin.CloudStandIn
import com.galdenix.residential.data.device.model.RenameDeviceRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class UpdateDeviceServiceTest {

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun renameDevicePutsTheNicknameOnTheDevice() {
        val url = CloudStandIn.start()
        val home = CloudStandIn.home()
        val customerId = home.getAsJsonObject("customer").get("id").asString
        val locationId = home.getAsJsonObject("location").get("id").asString
        // Retrofit needs a base URL that ends in a slash. The customer and location path sits in
        // the base, so the service's relative path is joined after it.
        val base = url + "Customers/$customerId/locations/$locationId/"
        // The interceptor gives every request a fresh sign-in token as its Authorization header.
        val service = Retrofit.Builder().baseUrl(base)
            .client(okhttp3.OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", CloudStandIn.signIn()).build()) }.build())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(UpdateDeviceService::class.java)

        val response = service.renameDevice("f0:18:98:44:55:66", RenameDeviceRequest("Kitchen TV")).execute()

        assertTrue(response.isSuccessful)
        val device = CloudStandIn.home().getAsJsonArray("devices").map { it.asJsonObject }
            .first { it.get("mac").asString == "f0:18:98:44:55:66" }
        assertEquals("Kitchen TV", device.get("nickname").asString)
    }
}
