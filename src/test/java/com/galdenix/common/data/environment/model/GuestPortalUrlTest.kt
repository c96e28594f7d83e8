/*
 * Builds the guest portal link for two cloud configurations: the three arguments fill token,
 * customerid and locationid in that order after the cloud name, and networkid is guest in both.
 */
package com.galdenix.common.data.environment.model

import com.galdenix.wifi.data.environment.model.WifiCloudEnvironmentConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test

/** The guest network's captive-portal link for each cloud. */
class GuestPortalUrlTest {

    @Test
    fun thePortalLinkNamesTheCloudTheAccountAndTheGuestNetwork() {
        assertEquals(
            "https://portal-dev.example/captiveportal/prepare?cloud=dogfood&token=t&customerid=c&locationid=l&networkid=guest",
            WifiCloudEnvironmentConfiguration.Dogfood.guestPortalUrl.buildUrl("t", "c", "l")
        )
        // The Delta configuration names cloud gamma and the portal.example host.
        assertEquals(
            "https://portal.example/captiveportal/prepare?cloud=gamma&token=t&customerid=c&locationid=l&networkid=guest",
            WifiCloudEnvironmentConfiguration.Delta.guestPortalUrl.buildUrl("t", "c", "l")
        )
    }
}
