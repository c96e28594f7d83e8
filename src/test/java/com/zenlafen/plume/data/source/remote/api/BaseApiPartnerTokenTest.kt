/*
 * Loads the default home JSON, adds a partner refresh token, and starts CloudStandIn from a
 * temporary copy. It then calls tokenRefresh through the app component's BaseApi. The returned
 * session must name the home's customer and its one location, and last 1209600 seconds, which is
 * 14 days. It must also carry a new refresh token. A second use of the old token must fail with
 * 401.
 */
package com.zenlafen.plume.data.source.remote.api

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.data.model.hallasan.DefaultPlatformTokenRefresh
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A partner's (SSO) refresh token buys a new cloud session through the component's BaseApi. */
@RunWith(RobolectricTestRunner::class)
class BaseApiPartnerTokenTest {

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun aPartnersRefreshTokenGetsANewSessionForItsLocations() {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        home.addProperty("partnerRefreshToken", "refresh-1")
        // The edited home is written to a temp file that is deleted when the JVM exits, so the
        // stub file on disk stays unchanged.
        CloudStandIn.start(File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }, 0)
        val api = AppComponentHolder.appComponent().baseApi

        val session = api.tokenRefresh("partner-sso", DefaultPlatformTokenRefresh("refresh-1")).blockingGet()

        assertEquals(home.getAsJsonObject("customer").get("id").asString, session.customerId)
        // single() requires the session to list exactly one location.
        assertEquals(home.getAsJsonObject("location").get("id").asString, session.locations.single().id)
        assertEquals(1209600L, session.timeToLiveSeconds)
        assertNotEquals("refresh-1", session.refreshToken)
        // The used refresh token is spent.
        val error = api.tokenRefresh("partner-sso", DefaultPlatformTokenRefresh("refresh-1")).test().await().errors().single()
        // The cast fails the test unless the error is an ApiException carrying the cloud's error
        // id.
        assertEquals(401, (error as ApiException).callbackApiError.errorId)
    }
}
