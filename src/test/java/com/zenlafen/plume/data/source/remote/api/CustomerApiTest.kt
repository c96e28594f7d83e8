/*
 * Signs in through a CustomerApi built by CloudApiFactory against CloudStandIn, which is started
 * fresh before each test. A correct password returns the home's customer id, email and a
 * 32-character token. A wrong one surfaces as an ApiException with the cloud's 401 LOGIN_FAILED
 * error.
 */
package com.zenlafen.plume.data.source.remote.api

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.data.model.entity.LoginRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CustomerApiTest {

    private lateinit var api: CustomerApi

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
        // The api is built only after the server has started, in each test.
        api = CloudApiFactory(AppComponentHolder.appComponent().accountSession).create(CustomerApi::class.java)
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun signsInAndGetsATokenForTheCustomer() {
        val login = api.login(LoginRequest("ada@example.test", "correct horse")).blockingGet()

        assertEquals("5f1c0a9e2b7d4e0012345678", login.userId)
        assertEquals("ada@example.test", login.user.email)
        // Only the token's length is fixed, 32 characters, not its value.
        assertEquals(32, login.authToken.length)
    }

    @Test
    fun aWrongPasswordIsRefusedAsTheCloudsLoginFailure() {
        // test().await() waits for termination and collects the error instead of throwing it, as
        // blockingGet would.
        val error = api.login(LoginRequest("ada@example.test", "wrong")).test().await().errors().single()

        assertEquals(401, (error as ApiException).callbackApiError.errorId)
        assertEquals("LOGIN_FAILED", error.callbackApiError.code)
    }
}
