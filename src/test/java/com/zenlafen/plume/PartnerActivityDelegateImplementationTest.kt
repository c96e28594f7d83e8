package com.zenlafen.plume

import com.zenlafen.plume.presentation.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartnerActivityDelegateImplementationTest {

    @Test
    fun aLinksDeepLinkPathReachesTheListenerAndOtherParamsDoNot() {
        val delegate = PartnerActivityDelegateImplementation(Robolectric.buildActivity(MainActivity::class.java).get())
        val received = mutableListOf<String>()
        delegate.setListener { received += it }

        delegate.handleReferringParams(JSONObject().put("+clicked_branch_link", false))
        delegate.handleReferringParams(JSONObject().put("\$deeplink_path", "settings/wifi"))

        assertEquals(listOf("settings/wifi"), received)
    }
}
