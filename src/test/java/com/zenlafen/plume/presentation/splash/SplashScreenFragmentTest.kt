/*
 * Walks the intro splash. The test stores a support number in partner_prefs, starts the cloud,
 * launches MainActivity with a launcher intent and waits for sign-in, then navigates to the intro
 * splash. It checks that the pager stays hidden until the logo view reports that it has settled,
 * and then fades in with its actions shown. A sign-in error result is then posted to the nav
 * host's child manager; the dialog it opens must show that number, and its positive button must
 * start a chooser wrapping a dial intent for it.
 */
package com.zenlafen.plume.presentation.splash

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import cloud.standin.CloudStandIn
import com.galdenix.residential.ui.splash.widget.SplashLogoView
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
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
import java.util.concurrent.TimeUnit

/**
 * The intro splash: its destination on the main graph (this version starts on the ISP splash); the
 * intro shows once the logo has settled, and a failed sign-in offers to call support.
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Reads the controller on each use, so it works only after a test has built the activity.
     */
    private val activity get() = controller.get()

    @After
    fun stop() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun theIntroShowsOnceTheLogoSettlesAndASignInErrorOffersToCallSupport() {
        val app = RuntimeEnvironment.getApplication()
        // apply updates the in-memory preferences at once, so the number can be read even before
        // the disk write finishes.
        app.getSharedPreferences("partner_prefs", Context.MODE_PRIVATE).edit()
            .putString("callUsDisplayNumber", "1-800-555-0100").apply()
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        // The package's launch intent with the LAUNCHER category starts the activity the way a
        // home-screen tap would.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }

        // The start flow ends at sign-in, so the intro splash is reached by navigating to it
        // directly.
        navController.navigate(R.id.introSplashScreenFragment)
        ShadowLooper.idleMainLooper()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = navHost.childFragmentManager.primaryNavigationFragment as SplashScreenFragment
        assertTrue(activity.mainViewModel.startupState().isSplashCreated)
        val pager = activity.findViewById<ViewPager>(R.id.splash_pager)
        assertEquals(3, pager.adapter!!.count)
        // The pager starts fully transparent and stays so until the logo settles.
        assertEquals(0f, pager.alpha)

        // The logo's video ends.
        activity.findViewById<SplashLogoView>(R.id.splash_logo_view).onLogoSettled()
        // Idles with one second of clock advance, so the fade that the settled logo starts can run
        // to its end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1f, pager.alpha)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.splash_actions_layout).visibility)

        // Posts the same result a sign-in error would, under the key SIGN_IN_ERROR_DIALOG_RESULT
        // with the value true.
        navHost.childFragmentManager.setFragmentResult("SIGN_IN_ERROR_DIALOG_RESULT", bundleOf("SIGN_IN_ERROR_DIALOG_RESULT" to true))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The error dialog is shown in the splash screen's own child manager, not the nav host's.
        val dialog = screen.childFragmentManager.findFragmentByTag("SIGN_IN_ERROR_DIALOG_TAG") as DialogFragment
        val alert = dialog.requireDialog() as AlertDialog
        assertTrue(alert.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString().contains("1-800-555-0100"))
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // The button's started intent is a chooser, and the dial intent is taken from its
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val dial = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1-800-555-0100", dial.data.toString())
    }
}
