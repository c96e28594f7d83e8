package com.zenlafen.plume.presentation.settings

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.domain.entity.HomeSecurity
import com.zenlafen.plume.iguana.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home/away motion setting (PA-31) read from and sent to the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeMotionSettingsFragmentTest {

    private val component = AppComponentHolder.appComponent()
    private lateinit var locationId: String

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        locationId = home.getAsJsonObject("location").get("id").asString
        component.accountSession.locationId = locationId
        // The test's own input: home/away is off at the start.
        component.customerApi.updateHomeSecurity(
            component.accountSession.userId, locationId, HomeSecurity().apply { homeAwayActive = false }
        ).blockingGet().body()?.close()
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun turningHomeAwayOnIsSentAndReadBack() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeMotionSettingsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val patches = { CloudStandIn.received().count { it.startsWith("PATCH") && it.endsWith("/locations/$locationId/homeSecurity") } }
        val switch = { fragment.requireView().findViewById<SwitchCompat>(R.id.switchWiew) }
        await { fragment.view?.findViewById<SwitchCompat>(R.id.switchWiew) != null && CloudStandIn.received().any { it.startsWith("GET") && it.endsWith("/homeSecurity") } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, switch().isChecked)

        switch().performClick()
        await { patches() == 2 }
        assertEquals(2, patches())

        fragment.onPause()
        fragment.onResume()
        // The skeleton stands in the setting's place until the cloud answers.
        await { fragment.view?.findViewById<SwitchCompat>(R.id.switchWiew)?.isChecked == true }
        assertTrue(switch().isChecked)
    }
}
