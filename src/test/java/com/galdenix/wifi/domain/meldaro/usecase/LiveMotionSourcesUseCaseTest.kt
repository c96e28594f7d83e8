package com.galdenix.wifi.domain.meldaro.usecase

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.data.meldaro.model.MeldaRoDetectionDeviceDataModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wifimotionmodel.AddLiveMotionSourceRequest

/** Choosing live motion sources and polling their state, through the component, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveMotionSourcesUseCaseTest {

    /**
     * A getter, not a stored value, so each access asks the holder again for the component.
     */
    private val component get() = AppComponentHolder.appComponent()

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun anAddedSourceIsChosenAndSensesMotionInTheCloud() = runBlocking {
        component.addLiveMotionSourceUseCase.execute(AddLiveMotionSourceRequest("aa:bb:cc:00:00:01"))

        val state = component.getLiveMotionSourcesStateUseCase.execute(Unit).first()

        assertEquals(listOf("aa:bb:cc:00:00:01"), state.selectedLiveMotionSources)
        // One status entry for the same address, with its two flags set to true and then false.
        assertEquals(listOf(MeldaRoDetectionDeviceDataModel("aa:bb:cc:00:00:01", true, false)), state.liveMotionSourcesStatus)
    }

    @Test
    fun theCloudIsReadAgainOnlyAfterARefresh() = runBlocking {
        val useCase = component.getLiveMotionSourcesStateUseCase
        useCase.execute(Unit).first()
        useCase.execute(Unit).first()
        useCase.refreshState()
        useCase.execute(Unit).first()

        // Three reads but two GETs: the first execute fetches, the second is answered without a
        // request, and refreshState makes the third fetch again. Matching on the method prefix and
        // the path suffix ignores whatever comes between them in each logged request.
        assertEquals(2, CloudStandIn.received().count { it.startsWith("GET ") && it.endsWith("homeSecurity/devices/sounding") })
    }
}
