/*
 * Signs the session in against CloudStandIn and reads one customer record through a
 * CustomerService built by CloudApiFactory. It checks the email and partner id, and that the read
 * was the only request the server recorded.
 */
package com.zenlafen.plume.data.source.remote.customer

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
        AppComponentHolder.appComponent().accountSession.token = CloudStandIn.signIn()
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun loadsTheCustomerRecordFromTheCloud() {
        val service = CloudApiFactory(AppComponentHolder.appComponent().accountSession)
            .create(CustomerService::class.java)

        val customer = service.getCustomer("5f1c0a9e2b7d4e0012345678").blockingGet()

        assertEquals("ada@example.test", customer.email)
        assertEquals("5b064724d7fdf626afda9870", customer.partnerId)
        // The whole recorded list must equal this single entry, so the read made exactly one GET
        // and no other request was recorded.
        assertEquals(listOf("GET Customers/5f1c0a9e2b7d4e0012345678"), CloudStandIn.received())
    }
}
