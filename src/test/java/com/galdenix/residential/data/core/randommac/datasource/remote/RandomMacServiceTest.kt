/*
 * Builds RandomMacService by hand on a plain Retrofit with Gson, based at the default home's
 * location path on CloudStandIn. It sets the shifty-MAC notification mode and reads it back. No
 * Robolectric runner is used, since no app component or Android class is involved.
 */
package com.galdenix.residential.data.core.randommac.datasource.remote

import cloud.standin.CloudStandIn
import com.galdenix.residential.data.core.randommac.datasource.remote.model.ShiftyMacNotificationModeApiModel
import com.galdenix.residential.data.core.randommac.datasource.remote.model.ShiftyMacNotificationModeApiRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RandomMacServiceTest {

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun notificationModeIsSentInTheCloudsSpellingAndReadBack() {
        val url = CloudStandIn.start()
        val home = CloudStandIn.home()
        val base = url + "Customers/${home.getAsJsonObject("customer").get("id").asString}" +
            "/locations/${home.getAsJsonObject("location").get("id").asString}/"
        // The base URL ends in a slash so Retrofit resolves the service's relative paths under the
        // location. The interceptor adds the CloudStandIn token as Authorization on every request.
        val service = Retrofit.Builder().baseUrl(base)
            .client(okhttp3.OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", CloudStandIn.signIn()).build()) }.build())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(RandomMacService::class.java)

        service.shiftyMacNotificationMode(ShiftyMacNotificationModeApiRequest(ShiftyMacNotificationModeApiModel.PER_DEVICE)).execute()
        val read = service.shiftyMacNotificationMode().execute().body()!!

        assertEquals(ShiftyMacNotificationModeApiModel.PER_DEVICE, read.mode)
        // The set must show up as a PUT ending in shiftyMacs. any() lets the later read be
        // recorded too.
        assertEquals(true, CloudStandIn.received().any { it.startsWith("PUT ") && it.endsWith("/shiftyMacs") })
    }
}
