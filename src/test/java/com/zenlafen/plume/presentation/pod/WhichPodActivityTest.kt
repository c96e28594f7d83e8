/*
 * Opens the pod locating screen the way a signed-in app does: it navigates to the screen's
 * destination on a SignedInApp's graph and builds the activity from the intent that navigation
 * started. Bluetooth LE support is set in @Before, and each test then sets location on or off, and
 * optionally enables the adapter and grants fine location permission. With all of these present,
 * the start button opens PodNamingActivity and finishes the screen. With location off, it shows a
 * dialog whose positive button opens the location settings and also finishes the screen.
 */
package com.zenlafen.plume.presentation.pod

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.main.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The pod locating screen, started from its destination on the app's graph once signed in
 * (no screen of the build opens it), on a phone with Bluetooth LE.
 */
@RunWith(RobolectricTestRunner::class)
class WhichPodActivityTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<WhichPodActivity>? = null
    /**
     * Kept so tearDown can stop the signed-in app that open() created.
     */
    private var signedIn: SignedInApp? = null

    @Before
    fun aPhoneWithBluetoothLe() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        signedIn?.stop()
    }

    private fun open(): WhichPodActivity {
        val signed = SignedInApp().also { signedIn = it }
        // An activity destination, so navigating starts an intent instead of showing a fragment;
        // the intent is read back through the shadow next.
        signed.navController.navigate(R.id.whichPodActivity)
        val intent = shadowOf(signed.activity).nextStartedActivity
        controller = Robolectric.buildActivity(WhichPodActivity::class.java, intent).setup()
        return controller!!.get()
    }

    private fun setLocation(on: Boolean) {
        // Sets what the LocationManager shadow reports as enabled; the screen checks this when the
        // start button is tapped.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(on)
    }

    @Test
    fun withLocationBluetoothAndPermissionTheStartButtonOpensTheNaming() {
        setLocation(true)
        @Suppress("DEPRECATION")
        BluetoothAdapter.getDefaultAdapter().enable()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = open()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // With everything in place the screen stays open and shows the get-close title.
        assertEquals(app.getString(R.string.get_close_to_label_pod), activity.findViewById<TextView>(R.id.whichPodTitle).text.toString())

        activity.findViewById<MaterialButton>(R.id.Button_labelPods).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PodNamingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withLocationOffTheStartButtonExplainsAndOpensTheLocationSettings() {
        setLocation(false)
        val activity = open()

        activity.findViewById<MaterialButton>(R.id.Button_labelPods).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The nullable cast turns a missing dialog into null, so assertNotNull reports it instead
        // of the cast throwing.
        val dialog = activity.supportFragmentManager.findFragmentByTag("NeedPermissionDialogFragment") as BlurredDialogFragment?
        assertNotNull(dialog)

        dialog!!.requireView().findViewById<TextView>(R.id.positiveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }
}
