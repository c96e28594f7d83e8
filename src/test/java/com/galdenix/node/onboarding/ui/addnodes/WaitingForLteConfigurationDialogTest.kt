/*
 * Opens the LTE-configuration wait dialog in the main activity by its destination, with the
 * ADD_ANY_NODE context, and moves Robolectric's main-looper clock forward to test it. The progress
 * bar's max is 120_000, so 60 s in the bar sits near half and the dialog is still shown. After 62
 * s more, 122 s in all, the dialog has closed. After an activity recreate and 125 s more, no wait
 * dialog is left in the new host.
 */
package com.galdenix.node.onboarding.ui.addnodes

import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The dialog that waits for a node's LTE configuration fills its bar over the wait, then closes. */
@RunWith(RobolectricTestRunner::class)
class WaitingForLteConfigurationDialogTest {

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    /** Starts the app and opens the dialog from its destination on the app's graph. */
    private fun openDialog(): Pair<ActivityController<MainActivity>, NavHostFragment> {
        // Each call builds a new activity, and the caller is the one that destroys it.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(
            R.id.waitingForLteConfigurationDialog, bundleOf("addNodesContext" to AddNodesContextUiModel.ADD_ANY_NODE)
        )
        ShadowLooper.idleMainLooper()
        return controller to host
    }

    @Test
    fun closesOnceTheAddNodeWaitIsOver() {
        val (controller, host) = openDialog()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<WaitingForLteConfigurationDialog>().single()
        val progressBar = dialog.requireDialog().findViewById<ProgressBar>(R.id.activeProgress)
        // 120_000 ms is the two-minute wait the test then runs past.
        assertEquals(120_000, progressBar.max)

        // Passing a duration advances the fake clock and runs everything due in that span, so
        // timers fire without real waiting.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertTrue(dialog.isAdded)
        // A range around 60_000 rather than an exact value, so the test does not depend on the
        // exact update step.
        assertTrue(progressBar.progress in 55_000..65_000)

        // 60 + 62 = 122 s, which is past the 120 s the bar's max allows for.
        ShadowLooper.idleMainLooper(62, TimeUnit.SECONDS)
        assertFalse(dialog.isAdded)
        controller.pause().stop().destroy()
    }

    @Test
    fun aTurnOfTheScreenEndsTheOldDialogsWait() {
        val (controller, _) = openDialog()
        // recreate tears the activity down and builds a new one from its saved state, as a screen
        // turn does.
        controller.recreate()
        ShadowLooper.idleMainLooper()

        // Only the dialog shown now counts down and closes; the one before the turn closes nothing.
        ShadowLooper.idleMainLooper(125, TimeUnit.SECONDS)
        // Looked up again because recreate replaced the activity together with its fragments.
        val newHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(newHost.childFragmentManager.fragments.none { it is WaitingForLteConfigurationDialog })
        controller.pause().stop().destroy()
    }
}
