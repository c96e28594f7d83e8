package com.galdenix.common.data.remote.service

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.data.core.model.NodeApiModel
import com.galdenix.common.data.core.model.SummaryResponseApiModel
import com.galdenix.common.data.onboarding.model.OnboardingCheckpointApiModel
import com.galdenix.common.data.onboarding.model.UpdateOnboardingCheckpointRequestApiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The home snapshot and the onboarding checkpoint through the app's onboarding service. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingServiceTest {

    /**
     * Shared by the session and the expected checkpoint path.
     */
    private val location = "5f1c0aa12b7d4e0012345679"

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"))
        AppComponentHolder.appComponent().accountSession.apply {
            userId = "5f1c0a9e2b7d4e0012345678"
            token = CloudStandIn.signIn()
            locationId = location
        }
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun readsTheFilteredHomeAndSavesACheckpoint() {
        val service = AppComponentHolder.appComponent().onBoardingService

        // blockingFirst takes the first snapshot emitted for the nodes filter.
        val home = service.homeFacade("nodes").blockingFirst()
        service.updateCheckpoint(UpdateOnboardingCheckpointRequestApiModel(OnboardingCheckpointApiModel.PODS_ADDED, 2))
            .blockingGet()

        // Only the filtered section comes back; each node keeps its model and connection state.
        assertNull(home.subscription)
        assertEquals(listOf("Pod 1", "Pod 2"), home.nodes!!.map { it.defaultName })
        assertEquals(NodeApiModel.Model.SUPER_POD, home.nodes!![0].model)
        assertEquals(SummaryResponseApiModel.ConnectionState.CONNECTED, home.nodes!![0].connectionState)
        // The checkpoint post is the last request, coming after the home read.
        val sent = CloudStandIn.received().last()
        // The path puts the session's user id and the location under Customers.
        assertEquals("POST Customers/5f1c0a9e2b7d4e0012345678/locations/$location/onboardingCheckpoint", sent)
    }
}
