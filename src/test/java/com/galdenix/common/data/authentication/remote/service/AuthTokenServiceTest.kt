package com.galdenix.common.data.authentication.remote.service

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.data.authentication.model.DeviceTokenApiModel
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AuthTokenServiceTest {

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun registersThePhonesPushTokenWithTheCloud() {
        val service = CloudApiFactory(AppComponentHolder.appComponent().accountSession)
            .create(AuthTokenService::class.java)

        val response = service.updateToken(DeviceTokenApiModel(id = "push-token-1")).execute()

        assertTrue(response.isSuccessful)
        // A one-item list, so no other request went out.
        assertEquals(listOf("POST deviceTokens"), CloudStandIn.received())
        assertTrue(response.body()!!.string().contains("\"pushGateway\":\"gcm\""))
    }
}
