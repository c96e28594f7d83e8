package com.zenlafen.plume.presentation.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Renaming a device through the customer repository, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditNicknameActivityTest {

    private val component = AppComponentHolder.appComponent()

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun theNewNameIsSentAndHandedBack() {
        // The device's id is the last path segment that the request check at the end matches.
        val device = Device("a4:83:e7:11:22:33").apply { nickname = "Phone" }
        val intent = EditNicknameActivity.createIntent(component.application, device)
        val activity = Robolectric.buildActivity(EditNicknameActivity::class.java, intent).setup().get()
        activity.findViewById<ValidateEditText>(R.id.ValidateEditText_deviceName).setText("Ada's phone")
        activity.findViewById<View>(R.id.Button_done).performClick()

        // Polls for up to five seconds, idling the main looper every 10 ms, until the screen
        // finishes after the save.
        val deadline = System.currentTimeMillis() + 5_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The typed name, apostrophe included, comes back unchanged under EXTRA_NICKNAME.
        assertEquals("Ada's phone", shadowOf(activity).resultIntent.getStringExtra("EXTRA_NICKNAME"))
        // endsWith matches only a PUT whose path ends with this device's id.
        assertTrue(CloudStandIn.received().any { it.startsWith("PUT") && it.endsWith("/devices/a4:83:e7:11:22:33") })
    }
}
