package com.zenlafen.plume.presentation.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlumeNavigationViewTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
    }

    @After
    fun tearDown() {
        CloudStandIn.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun drawerShowsTheAccountAndTheMoreItemForALocationWithDevicesAndReportsClicks() {
        val home = com.google.gson.JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        val session = AppComponentHolder.appComponent().accountSession
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        session.name = "Ada"

        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val drawer = PlumeNavigationView(context, null)

        assertEquals("Ada", drawer.findViewById<TextView>(R.id.name_TextView).text.toString())
        assertEquals(View.GONE, drawer.findViewById<View>(R.id.legacyWiFi).visibility)
        assertEquals(View.VISIBLE, drawer.findViewById<View>(R.id.more).visibility)

        val clicks = drawer.getClicksObservable().test()
        drawer.findViewById<View>(R.id.support).performClick()
        clicks.assertValue(R.id.support)
    }
}
