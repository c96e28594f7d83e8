package com.zenlafen.plume

import android.os.Bundle
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonObject
import com.zenlafen.plume.presentation.main.MainActivity
import io.branch.referral.Branch
import km0.PartnerDelegate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PartnerActivityDelegateImplementationTest {

    /**
     * Nullable so tearDown skips the activity cleanup in tests that never store one here.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
        // Branch keeps one instance per process, bound to this test's application.
        if (Branch.getInstance() != null) {
            // shutDown is private and static, so it is reached by reflection with isAccessible set
            // and invoked with a null receiver.
            Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        }
    }

    /** The app holds a Branch key; a clicked link's path reaches the main screen when it starts. */
    @Test
    fun aClickedLinksPathReachesTheMainScreenOnItsStart() {
        val app = RuntimeEnvironment.getApplication()
        // The key has to be in the package's metadata before the activity is created, since the
        // SDK reads it from there.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("io.branch.sdk.BranchKey", "key_live_standin") }
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        // Queued before the activity starts, so the session opened on start finds the click.
        CloudStandIn.clickLink(JsonObject().apply { addProperty("\$deeplink_path", "security") })

        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val received = mutableListOf<String>()
        // The listener is set after create but before start, so it is in place when the link is
        // delivered.
        AppComponentHolder.appComponent().partnerDelegate.setDeepLinkListener(object : PartnerDelegate.DeepLinkListener {
            override fun onDeepLinkAction(deepLinkAction: String) {
                received += deepLinkAction
            }
        })
        controller!!.start().resume().visible()
        val deadline = System.currentTimeMillis() + 15_000
        while (received.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertEquals(listOf("security"), received)
        // Either request is accepted, since a first launch may be reported as an install or as an
        // open.
        assertTrue(CloudStandIn.received().any { it == "POST link/v1/install" || it == "POST link/v1/open" })
    }

    @Test
    fun aLinksDeepLinkPathReachesTheListenerAndOtherParamsDoNot() {
        val delegate = PartnerActivityDelegateImplementation(Robolectric.buildActivity(MainActivity::class.java).get())
        val received = mutableListOf<String>()
        delegate.setListener { received += it }

        // Params without $deeplink_path give the listener nothing.
        delegate.handleReferringParams(JSONObject().put("+clicked_branch_link", false))
        delegate.handleReferringParams(JSONObject().put("\$deeplink_path", "settings/wifi"))

        assertEquals(listOf("settings/wifi"), received)
    }
}
