package com.galdenix.residential.data.login.datasource.remote

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A partner's SSO login link through the app's service against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginLinkServiceTest {

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun readsThePartnersLoginLink() {
        val url = CloudStandIn.start()
        // The cloud's provisioning side holds the link: put it there first.
        OkHttpClient().newCall(
            Request.Builder().url(url + "provisioning/sso/partners/acme/login")
                .put("""{"loginLink":"https://sso.example/acme"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()

        val link = AppComponentHolder.appComponent().residentialLoginLinkService.loginLink("acme").execute().body()!!

        assertEquals("https://sso.example/acme", link.loginLink)
    }
}
