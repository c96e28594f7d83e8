/*
 * Before each test, signs in to CloudStandIn as the customer and location of its home data. The
 * test then asks AddMoreWifiViewModel, built through the app's viewModelFactory, to load nodes for
 * an onboarding model that has a gateway serial. The loop polls the view model's state until nodes
 * arrive or five seconds pass. Sorting by id makes the comparison independent of the order in
 * which the nodes come back.
 */
package com.zenlafen.plume.presentation.onboarding.addmorewifi

import android.os.Looper
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.presentation.onboarding.OnBoardingManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vj0.AddMoreWifiNodeUiModel

/** Adding more Wi-Fi: the location's pods from the cloud stand-in, the onboarded gateway marked. */
@RunWith(RobolectricTestRunner::class)
class AddMoreWifiViewModelTest {

    private val component = AppComponentHolder.appComponent()

    @Before
    fun signIn() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun thePodsAreListedWithTheGatewayMarked() {
        val viewModel = component.viewModelFactory.create(AddMoreWifiViewModel::class.java)
        // This serial decides which loaded pod is marked isGateway in the expected list.
        val model = OnBoardingManager.OnBoardingModel().apply { gatewaySerial = "AB12CD34EF" }

        viewModel.loadNodes(model)
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.state.nodes.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(
            listOf(
                AddMoreWifiNodeUiModel("AB12CD34EF", "Living room", isGateway = true, isConnected = true),
                AddMoreWifiNodeUiModel("AB12CD34F0", "Pod 2", isGateway = false, isConnected = true),
            ),
            viewModel.state.nodes.sortedBy { it.id }
        )
    }
}
