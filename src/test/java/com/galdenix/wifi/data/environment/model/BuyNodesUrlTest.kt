/*
 * Checks the exact pod store URL that each cloud configuration builds, with the token, customer id
 * and location id appended as query parameters after that configuration's deployment value.
 */
package com.galdenix.wifi.data.environment.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** The pod store's link for each cloud. */
class BuyNodesUrlTest {

    @Test
    fun theStoreLinkNamesTheCloudAndTheAccount() {
        assertEquals(
            "https://store-web-dev.example/store/mobile/buy-pods?deployment=dogfood&authToken=t&customerId=c&locationId=l",
            WifiCloudEnvironmentConfiguration.Dogfood.buyNodesUrl.buildUrl("t", "c", "l")
        )
        // Etna yields deployment=gamma, so the deployment value is not the configuration's name.
        assertEquals(
            "https://www.node-store.example/store/mobile/buy-pods?deployment=gamma&authToken=t&customerId=c&locationId=l",
            WifiCloudEnvironmentConfiguration.Etna.buyNodesUrl.buildUrl("t", "c", "l")
        )
    }
}
