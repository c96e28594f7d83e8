package com.galdenix.residential.ui.buypod

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.pod.BuyPodActivity
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import cloud.standin.CloudStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The buy-pod promo video, opened after sign-in by the topology's navigation id on the app's graph. */
@RunWith(RobolectricTestRunner::class)
class BuyPodPromoVideoFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    private val url = "https://promo.test/buy-pod-video"

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(availablePods: Int): Pair<NavController, View> {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("buy_pod_promo_video_link" to url))
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        app.getSharedPreferences("partner_prefs", Context.MODE_PRIVATE).edit().putInt("availablePodCount", availablePods).commit()

        navController.navigate(R.id.buyPodPromo)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navController to host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @Test
    fun loadsThePromoVideoOfTheCloudConfigurationAndSetUpPodsGoesOnToTheBuyPodPage() {
        val (navController, screen) = open(availablePods = 2)
        val webView = screen.findViewById<WebView>(R.id.buy_pod_web_view)
        waitUntil { shadowOf(webView).lastLoadedUrl == url }
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.setup_pods_button).visibility)

        screen.findViewById<View>(R.id.setup_pods_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(started().contains(BuyPodActivity::class.java.name))
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }

    @Test
    fun withoutPodsToSetUpHidesTheSetupButtonAndCallUsStaysOnTheVideo() {
        val (navController, screen) = open(availablePods = 0)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.setup_pods_button).visibility)

        screen.findViewById<View>(R.id.call_us_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.buyPodPromo, navController.currentDestination?.id)
        assertFalse(started().contains(BuyPodActivity::class.java.name))
    }

    private fun started() =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.component?.className }.toList()
}
