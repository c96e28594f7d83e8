package com.zenlafen.bell.network.api

import cloud.standin.CloudStandIn
import com.zenlafen.bell.network.model.BellCredentials
import com.zenlafen.bell.network.model.BellLoginRequest
import com.zenlafen.plume.login.AccountType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The ISP login (authnz/v3) against the cloud stand-in. */
class BellAPISignInTest {

    private lateinit var api: BellAPI

    @Before
    fun setUp() {
        api = Retrofit.Builder()
            .baseUrl(CloudStandIn.start())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(BellAPI::class.java)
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

        assertEquals(401, (error as HttpException).code())
    }
}
