/*
 * Runs PartnerRepository.identifyPartner from the app component against CloudStandIn and checks
 * its effects on persistence, analytics and the session's capabilities. The test signs a session
 * in, saves one account so setDefaultLocation can set the location, stores the Uprise flag and a
 * partner id, and captures analytics events through a listener. After the call, both flags read
 * false, the stored partner id remains, three session_properties events arrive in order, and the
 * capabilities now hold WPA modes where there were none.
 */
package com.galdenix.wifi.data.partner

import analytics.AnalyticsManager
import app.AppComponentHolder
import authsource.PartnerIdKey
import bell.auth.model.BellAccountInformationDataModel
import cloud.standin.CloudStandIn
import com.galdenix.common.data.model.capabilities.WpaMode
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.PrimitiveKeys

/**
 * Identifying the partner of the current location (made by the component): its flags are stored,
 * the session's analytics properties reported, a known partner id kept, and the location's
 * capabilities read again from the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerDataRepositoryTest {

    private val component = AppComponentHolder.appComponent()

    @Before
    fun startCloud() {
        // Each test gets a freshly started CloudStandIn, which stopCloud stops again.
        CloudStandIn.start()
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun aLocationThatIsNeitherUpriseNorFlexClearsTheStoredFlagsAndRefreshesItsCapabilities() = runBlocking {
        val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()
        component.analyticsManager.addListener(AnalyticsManager.Listener { name, properties -> events += name to properties })
        val customerId = CloudStandIn.home().getAsJsonObject("customer").get("id").asString
        val locationId = CloudStandIn.home().getAsJsonObject("location").get("id").asString
        component.accountSession.userId = customerId
        component.accountSession.token = CloudStandIn.signIn()
        // Left null so that setDefaultLocation fills it from the one saved account.
        component.accountSession.locationId = null
        component.bellAccountsLocalSource.saveAccounts(
            listOf(BellAccountInformationDataModel("Home", customerId, locationId, "token", "A-1")), false, false
        )
        component.bellLocationSetupRepository.setDefaultLocation()
        val persistence = component.authenticationPersistence
        // The stored Uprise flag and partner id are set beforehand, so the test sees which values
        // identifyPartner changes and which it keeps.
        persistence.putBoolean(PrimitiveKeys.Uprise, true)
        persistence.putString(PartnerIdKey, "partner-7")
        // The session has no WPA modes before the call, so the modes checked at the end must come
        // from reading the cloud again.
        assertNull(component.accountSession.getCapabilities().wpaModes)

        component.partnerRepository.identifyPartner()

        assertFalse(persistence.getBoolean(PrimitiveKeys.Uprise))
        assertFalse(persistence.getBoolean(PrimitiveKeys.Flex))
        // The location names no partner, so the one the sign-in stored stays.
        assertEquals("partner-7", persistence.getString(PartnerIdKey))
        // Only session_properties events are kept, in arrival order. partner_id is reported empty
        // even though the stored id stays "partner-7".
        val properties = events.filter { it.first == "session_properties" }.map { it.second }
        assertEquals(
            listOf(mapOf("partner_id" to ""), mapOf("is_uprise" to false), mapOf("is_Flex" to false)),
            properties
        )
        // The order of the modes, WPA2_WPA3 then WPA2, is part of the check.
        assertEquals(listOf(WpaMode.WPA2_WPA3, WpaMode.WPA2), component.accountSession.getCapabilities().wpaModes?.wpaModes)
    }
}
