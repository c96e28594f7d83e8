package com.zenlafen.bell.network.api

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.bell.network.model.BellCredentials
import com.zenlafen.bell.network.model.BellLoginRequest
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import com.zenlafen.plume.login.AccountType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.zenlafen.plume.data.source.remote.api.ApiException

/** The ISP login (authnz/v3) against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class BellAPISignInTest {

    private lateinit var api: BellAPI

    @Before
    fun setUp() {
        CloudStandIn.start()
        api = CloudApiFactory(AppComponentHolder.appComponent().accountSession).create(BellAPI::class.java)
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    private fun request(password: String) = BellLoginRequest(
        arrayOf(BellLoginRequest.AUTH_CREDENTIALS),
        arrayOf(BellLoginRequest.SECTION_INTERNET_ACCOUNTS),
        arrayOf(BellCredentials("bellUser").apply { this.password = password; organization = "bell" }),
        AccountType.RESIDENTIAL,
    )

    @Test
    fun signsInWithTheAccountsCredentials() {
        val response = api.loginUser(request("bellPass")).blockingGet()

        assertEquals("standin-validation", response.validationToken)
        assertNull(response.sections)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val error = runCatching { api.loginUser(request("wrong")).blockingGet() }.exceptionOrNull()

        assertEquals(401, (error as ApiException).callbackApiError.errorId)
    }
}
