/*
 * Opens the co-manager invitation in a signed-in app built by SignedInApp. It checks that the text
 * names the location and that the organization id is never requested as a location.
 */
package com.zenlafen.plume.presentation.comanagers

import android.widget.TextView
import androidx.core.os.bundleOf
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Inviting a co-manager, opened at its destination on the app's graph after the sign-in. */
@RunWith(RobolectricTestRunner::class)
class InviteManagerFragmentTest {

    private lateinit var app: SignedInApp

    @After
    fun tearDown() = app.stop()

    @Test
    fun theTextNamesThePlaceTheInvitationIsFor() {
        app = SignedInApp()
        // The destination waits in the screens' graph, entered at its start.
        app.navController.navigate(R.id.nav_plumeui, bundleOf("podId" to "AB12CD34EF"))
        // The organization id org-1 is passed in, and the last assert checks that no request ends
        // with it as a location path.
        app.navController.navigate(R.id.inviteManagerFragment, bundleOf("organizationId" to "org-1"))
        val text = { app.screen?.view?.findViewById<TextView>(R.id.invite_manager_description_label)?.text.toString() }
        // The label fills in later, so the wait ends once it contains the location's name.
        waitUntil { text().contains("Home") }

        assertEquals("Co-managers can manage Home with you. They get an email with the invitation.", text())
        assertTrue(CloudStandIn.received().none { it.endsWith("/locations/org-1") })
    }
}
