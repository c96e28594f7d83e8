package com.zenlafen.plume.presentation.homescreen.viewstate

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The home's state for a location without pods: it stays while the cloud lists none and sells more. */
@RunWith(RobolectricTestRunner::class)
class AllPodsDeletedStateFragmentTest {

    @Before
    fun signIn() {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val home = CloudStandIn.home()
        AppComponentHolder.appComponent().accountSession.apply {
            userId = home.getAsJsonObject("customer").get("id").asString
            token = CloudStandIn.signIn()
            locationId = home.getAsJsonObject("location").get("id").asString
        }
        AppComponentHolder.appComponent().customerRepository.deleteAllNodes().blockingAwait()
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun withoutPodsTheScreenStaysAndBuyOpensThePartnersShop() {
        AppComponentHolder.appComponent().application.getSharedPreferences("partner_prefs", 0).edit()
            .putString("partnerBuyUrl", "https://shop.example.com/pods").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.findNavController(R.id.nav_host_fragment)

        navController.navigate(R.id.allPodsDeletedStateFragment)
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(R.id.allPodsDeletedStateFragment, navController.currentDestination?.id)

        activity.findViewById<View>(R.id.buyMorePodsButton).performClick()
        val shop = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals("https://shop.example.com/pods", shop.dataString)
        controller.pause().stop().destroy()
    }
}
