package com.galdenix.networktraffic.priority.presentation.settings

import android.os.Looper
import app.AppComponentHolder
import app.midano.MidaNoSettingsViewState
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.presentation.main.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import priority.PriorityEnablementState
import java.io.File

/** Traffic priority's on/off setting against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class MidaNoSettingsViewModelTest {

    /**
     * One component for the whole test, so the session fields set below live on the same component
     * whose factory builds every view model here.
     */
    private val component = AppComponentHolder.appComponent()

    @After
    fun stopCloud() = CloudStandIn.stop()

    private fun viewModel(): MidaNoSettingsViewModel =
        component.viewModelFactory.create(MidaNoSettingsViewModel::class.java)

    /**
     * Returns whatever state is current when it stops, whether the expected value arrived or the
     * 10_000 ms deadline passed.
     */
    private fun MidaNoSettingsViewModel.awaitState(expected: PriorityEnablementState): PriorityEnablementState {
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewState.value as MidaNoSettingsViewState).priorityEnablementState != expected &&
            System.currentTimeMillis() < deadline
        ) {
            // Robolectric holds posted main-thread work until the looper is idled; the 10 ms sleep
            // gives background work time to post between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return (viewState.value as MidaNoSettingsViewState).priorityEnablementState
    }

    @Test
    fun turningPriorityOnIsKeptInTheCloud() {
        val file = File("stubs/cloud/home.json")
        CloudStandIn.start(file)
        val home = JsonParser.parseString(file.readText()).asJsonObject
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString

        val settings = viewModel()
        // The first state is already Disabled: the switch waits until the opening's load has rendered its answer.
        var states = 0
        // observeForever hands over the current value at once, so the first count comes before the
        // load; a count of 2 means exactly one more state was posted.
        settings.viewState.observeForever { states++ }
        settings.onFragmentViewCreated()
        SignedInApp.waitUntil { states == 2 }
        assertEquals(2, states)
        assertEquals(PriorityEnablementState.Disabled, settings.awaitState(PriorityEnablementState.Disabled))
        settings.onNetworkTrafficPriorityEnablementChange(true)
        assertEquals(PriorityEnablementState.Enabled, settings.awaitState(PriorityEnablementState.Enabled))

        val reopened = viewModel()
        reopened.onFragmentViewCreated()
        assertEquals(PriorityEnablementState.Enabled, reopened.awaitState(PriorityEnablementState.Enabled))
    }
}
