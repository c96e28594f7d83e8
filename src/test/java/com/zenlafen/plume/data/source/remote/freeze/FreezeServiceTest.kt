/*
 * Tests FreezeService's device-freeze and home-timeout calls against CloudStandIn, which each test
 * starts on the stubs home file and stops afterwards. Setup signs in and sets the token on the app
 * component's account session before CloudApiFactory builds the service from that session. Each
 * test resolves its Rx calls with blockingGet or blockingAwait before asserting. It then checks
 * both the entities the service returns and the home JSON that CloudStandIn stores.
 */
package com.zenlafen.plume.data.source.remote.freeze

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.data.source.remote.api.ApiException
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import com.zenlafen.plume.domain.entity.device.TimeTemplate
import com.zenlafen.plume.domain.entity.device.TimeoutAutoExpire
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FreezeServiceTest {

    private val customer = "5f1c0a9e2b7d4e0012345678"
    private val location = "5f1c0aa12b7d4e0012345679"
    /**
     * lateinit because startCloud sets it before each test, after the session already holds the
     * token.
     */
    private lateinit var service: FreezeService

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
        AppComponentHolder.appComponent().accountSession.token = CloudStandIn.signIn()
        service = CloudApiFactory(AppComponentHolder.appComponent().accountSession).create(FreezeService::class.java)
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun pausesADeviceByTemplateAndResumesIt() {
        val template = TimeTemplate(id = TimeTemplate.TemplateType.UNTIL_MIDNIGHT, enable = true)

        // The freeze answer is kept, and the template delete runs before any assert, so the stored
        // home afterwards reflects the delete.
        val frozen = service.freezeDevice(customer, location, "f0:18:98:44:55:66", "untilMidnight", template).blockingGet()
        service.deleteDeviceFreezeTemplate(customer, location, "f0:18:98:44:55:66", "untilMidnight").blockingAwait()

        assertTrue(frozen.isFrozen)
        // The app's Freeze always offers a Custom template beside the ones the cloud holds.
        assertEquals(listOf(TimeTemplate.TemplateType.UNTIL_MIDNIGHT, TimeTemplate.TemplateType.CUSTOM), frozen.timeTemplates!!.map { it.id })
        // Reads CloudStandIn's stored home directly and picks the device by MAC, so the cleared
        // frozen flag is checked where the cloud keeps it, not in a response.
        val device = CloudStandIn.home().getAsJsonArray("devices").map { it.asJsonObject }.first { it["mac"].asString == "f0:18:98:44:55:66" }
        assertFalse(device["freeze"].asJsonObject["frozen"].asBoolean)
    }

    @Test
    fun keepsTheHomesTimedPause() {
        service.setHome(customer, location, TimeoutAutoExpire(enable = true, expiresAt = "2026-12-15T23:00:00.000Z")).blockingAwait()

        assertEquals("2026-12-15T23:00:00.000Z", service.getHome(customer, location).blockingGet().expiresAt)

        service.deleteHome(customer, location).blockingAwait()
        // test().await() collects the failure instead of throwing, and single() requires exactly
        // one error; after deleteHome the read fails with 404, carried as ApiException's
        // callbackApiError.errorId.
        val gone = service.getHome(customer, location).test().await().errors().single()
        assertEquals(404, (gone as ApiException).callbackApiError.errorId)
    }
}
