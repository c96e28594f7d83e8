package com.zenlafen.plume.presentation.homescreen

import android.content.Context
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The home screen's gateway check, against the cloud stand-in's home. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenViewModelTest {

    @Before
    fun setUp() {
        // Both handlers swap in the trampoline scheduler, so work the view model subscribes on io
        // or observes on the main thread runs on the calling thread; reset() in tearDown restores
        // the defaults for later tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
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
    fun aLocationWithoutTheIspGatewayMarksItsInternetGatewayAnExtender() {
        val component = AppComponentHolder.appComponent()
        val home = com.google.gson.JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        val viewModel = component.viewModelFactory.create(HomeScreenViewModel::class.java)

        viewModel.checkResidentialGateway()
        // Polls up to 100 times, 50 ms apart, so about five seconds at most; once the key exists,
        // each remaining round skips its sleep and the loop ends quickly.
        repeat(100) { if (!prefsHaveTheAnswer(component)) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }

        assertFalse(viewModel.state.isResidentialGateway())
        val prefs = component.application.getSharedPreferences(
            component.application.getString(com.zenlafen.plume.iguana.R.string.shared_prefs_key), Context.MODE_PRIVATE
        )
        assertTrue(prefs.getBoolean("internetGatewayIsAnExtender", false))
    }

    private fun prefsHaveTheAnswer(component: bf0.AppComponent) = component.application.getSharedPreferences(
        component.application.getString(com.zenlafen.plume.iguana.R.string.shared_prefs_key), Context.MODE_PRIVATE
    ).contains("internetGatewayIsAnExtender")
}
