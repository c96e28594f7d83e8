package com.galdenix.residential.ui.buypod

import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.pod.BuyPodActivity
import cloud.standin.CloudStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The buy-pod promo video, opened by the topology's navigation id on the app's graph. */
@RunWith(RobolectricTestRunner::class)
class BuyPodPromoVideoFragmentTest {

    @Before
    fun startCloud() {
        CloudStandIn.start()
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    private val url = "https://promo.test/buy-pod-video"

    private fun open(availablePods: Int): Pair<NavController, View> {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("buy_pod_promo_video_link" to url))
        RuntimeEnvironment.getApplication().getSharedPreferences("partner_prefs", Context.MODE_PRIVATE)
            .edit().putInt("availablePodCount", availablePods).commit()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        navController.graph = navController.navInflater.inflate(R.xml.nav_main).apply { setStartDestination(R.id.signIn) }
        navController.navigate(R.id.buyPodPromo)
        shadowOf(Looper.getMainLooper()).idle()

        return navController to host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @Test
    fun showsTheSetupButtonAndLoadsThePromoVideoOfTheCloudConfiguration() {
        val (navController, screen) = open(availablePods = 2)
        val webView = screen.findViewById<WebView>(R.id.buy_pod_web_view)
        repeat(50) {
            if (shadowOf(webView).lastLoadedUrl == url) return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(R.id.buyPodPromo, navController.currentDestination?.id)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.setup_pods_button).visibility)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun withoutPodsToSetUpHidesTheSetupButtonAndCallUsGoesOnToTheBuyPodPage() {
        val (navController, screen) = open(availablePods = 0)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.setup_pods_button).visibility)

        screen.findViewById<View>(R.id.call_us_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BuyPodActivity::class.java.name, started.component?.className)
        assertEquals(R.id.signIn, navController.currentDestination?.id)
    }
}
