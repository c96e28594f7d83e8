/*
 * Drives the motion sensitivity presenter against CloudStandIn through a hand-made view that
 * records what it is told to show. Setup signs a session in and stores a high sensitivity at the
 * cloud. The test resumes the presenter and waits for the first bind. It then changes pet mode and
 * waits for CloudStandIn to record the PATCH.
 */
package motion

import android.os.Looper
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.data.model.entity.MotionSensitivity
import com.zenlafen.plume.domain.entity.HomeSecurity
import com.zenlafen.plume.iguana.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Motion sensitivity and pet mode (the sensitivity screen's presenter) against the cloud
 * stand-in, driven with the screen's view contract.
 */
@RunWith(RobolectricTestRunner::class)
class MotionSensitivityPresenterTest {

    private val component = AppComponentHolder.appComponent()
    private lateinit var locationId: String
    /**
     * Each bindSettings call adds its sensitivity and pet-mode string resources here, in call
     * order.
     */
    private val shown = mutableListOf<Pair<Int, Int>>()

    /**
     * Only bindSettings is observed; the other view calls are accepted and ignored.
     */
    private val view = object : MotionSensitivityView {
        override fun bindSettings(sensitivityResId: Int, petmodeResId: Int) { shown.add(sensitivityResId to petmodeResId) }
        override fun updateLargestPetState(sensitivityResId: Int) = Unit
        override fun showSkeleton() = Unit
        override fun hideSkeleton() = Unit
    }

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        locationId = home.getAsJsonObject("location").get("id").asString
        component.accountSession.locationId = locationId
        // Stores the starting sensitivity synchronously through the API before any presenter
        // exists; the response body is closed right away.
        component.customerApi.updateHomeSecurity(component.accountSession.userId, locationId, HomeSecurity().apply {
            sensitivity = HomeSecurity.Sensitivity.HIGH
        }).blockingGet().body()?.close()
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    /**
     * Pumps main-thread work every 10 ms until the condition holds or 5 s pass, leaving any
     * failure to the assertion that follows.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theCloudsSettingsAreShownAndAChangeIsSent() {
        val presenter = MotionSensitivityPresenter(view)
        // The presenter is built by hand, so it is passed to the component's inject before use.
        component.inject(presenter)

        presenter.onResume()
        // Waits for the first bind; single() below also requires that there was exactly one.
        await { shown.isNotEmpty() }
        // What the cloud leaves out (the pet) reads as no pet.
        assertEquals(R.string.pet_sens_high to R.string.pet_size_none, shown.single())

        presenter.setPetMode(MotionSensitivity.Petmode.HIGH)
        // The wait accepts this path under any location; the check after it requires this
        // location's id in the path.
        await { CloudStandIn.received().any { it.startsWith("PATCH") && it.endsWith("/homeSecurity/sensitivity") } }
        assertTrue(CloudStandIn.received().any { it.startsWith("PATCH") && it.endsWith("/locations/$locationId/homeSecurity/sensitivity") })
    }
}
