package com.zenlafen.plume.presentation.main

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.presentation.view.membership.MemberShipBanner
import com.zenlafen.plume.iguana.R
import ky.NavigationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        AppComponentHolder.appComponent().accountSession.apply {
            userId = home.getAsJsonObject("customer").get("id").asString
            token = CloudStandIn.signIn()
            locationId = home.getAsJsonObject("location").get("id").asString
        }
    }

    @After
    fun stopCloud() {
        CloudStandIn.stop()
    }

    @Test
    fun aLocationThatMustBuyAMembershipShowsTheExpiredBanner() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = controller.get().mainViewModel

        viewModel.observeMembershipBanner()

        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.bannerState !is MemberShipBanner.BannerState.ExpiredAfterGrace &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(viewModel.state.bannerState is MemberShipBanner.BannerState.ExpiredAfterGrace)
        // Leaving the splash stops its timer, which would otherwise navigate during a later test.
        controller.pause().stop().destroy()
    }

    @Test
    fun aGuestPasswordDeepLinkOpensTheGuestPasswordScreen() {
        // No activity is needed here: the factory returns a bare view model, and its navigation
        // events are observed directly.
        val viewModel = AppComponentHolder.appComponent().viewModelFactory.create(MainViewModel::class.java)
        val events = mutableListOf<NavigationEvent>()
        viewModel.navigationEvents.observeForever { events += it }

        viewModel.handleDeepLink("plume://guestPassword")

        // single() fails if the deep link produced no event or more than one, and the cast fails
        // if the event is not a Navigate.
        val navigation = events.single() as NavigationEvent.Navigate
        assertEquals(R.id.globalAction_to_wifiPassword_password, navigation.getDirections().actionId)
    }
}
