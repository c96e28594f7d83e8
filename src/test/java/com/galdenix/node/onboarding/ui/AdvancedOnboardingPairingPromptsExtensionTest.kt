/*
 * Calls the nav host's handleAdvancedOnboardingBluetoothPairingFailures three times in one running
 * main activity, with a different result bundle each time, and checks which dialog follows each
 * call. An applied configuration shows no dialog. Lost pairing information together with a failed
 * pairing shows the remove-bonding dialog, whose positive button starts the Bluetooth settings
 * activity. An empty bundle shows the write-not-applied dialog. The main looper is idled after
 * each call so the dialog is showing before it is read.
 */
package com.galdenix.node.onboarding.ui

import android.app.Dialog
import android.content.DialogInterface
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The Bluetooth pairing prompts: one dialog at most, lost pairing information first (its OK
 * opens the system's Bluetooth settings); a configuration that was applied shows none.
 */
@RunWith(RobolectricTestRunner::class)
class AdvancedOnboardingPairingPromptsExtensionTest {

    /**
     * Nullable so tearDown still runs when a test fails before the activity is built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Reads the title through the AppCompat alertTitle view that an androidx AlertDialog lays out.
     */
    private fun titleOf(dialog: Dialog) =
        dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString()

    @Test
    fun lostPairingWinsAndOpensBluetoothSettings() {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        screen.handleAdvancedOnboardingBluetoothPairingFailures(bundleOf("CONFIGURATION_SUCCESSFULLY_APPLIED" to true))
        ShadowLooper.idleMainLooper()
        assertNull(ShadowDialog.getLatestDialog())

        // Both flags are set at once, so this call shows which dialog is picked when two failures
        // apply.
        screen.handleAdvancedOnboardingBluetoothPairingFailures(
            bundleOf("PAIRING_INFO_LOST" to true, "IS_PAIRING_FAILED" to true)
        )
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.dialog_bluetooth_pairing_remove_bonding_title), titleOf(dialog))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The shadow records the started intent instead of launching anything, so only its action
        // is compared.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // An empty bundle carries neither the applied flag nor either pairing flag.
        screen.handleAdvancedOnboardingBluetoothPairingFailures(bundleOf())
        ShadowLooper.idleMainLooper()
        assertEquals(
            activity.getString(R.string.dialog_bluetooth_write_not_applied_title),
            titleOf(ShadowDialog.getLatestDialog())
        )
    }
}
