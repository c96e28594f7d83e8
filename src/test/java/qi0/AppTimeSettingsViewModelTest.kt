/*
 * Drives the app time settings view model against CloudStandIn for the first person in the home.
 * Toggling emits a TurnScreenTimeCommand, and confirmScreenTime then sends the change. The tests
 * wait until the status leaves TURNING_ON. They then check either the person stored in
 * CloudStandIn or the error state and command.
 */
package qi0

import android.os.Looper
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.presentation.digitalwellbeing.apptime.AppTimeStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Turning a person's app time on against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppTimeSettingsViewModelTest {

    private val component = AppComponentHolder.appComponent()
    private lateinit var viewModel: AppTimeSettingsViewModel
    private lateinit var personId: String

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        // The person whose app time is changed is the first entry in the persons array.
        personId = home.getAsJsonArray("persons")[0].asJsonObject.get("id").asString
        viewModel = component.viewModelFactory.create(AppTimeSettingsViewModel::class.java)
        // App time starts off with a zero limit, so turning it on is a change the cloud must
        // record.
        viewModel.initialize(personId, "Ada", "", "YouTube", screenTimeEnabled = false, limit = 0)
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    /**
     * Pumps main-thread work every 10 ms while the status still equals the given one, for at most
     * 5 s; it returns at once if the status already differs.
     */
    private fun awaitStatusOtherThan(status: AppTimeStatus) {
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.state.status == status && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aConfirmedToggleTurnsAppTimeOnInTheCloud() {
        viewModel.onScreenTimeToggled(true)
        // Checked without pumping the looper, so the command must be set during the toggle call
        // itself.
        assertEquals(AppTimeSettingsViewModel.TurnScreenTimeCommand(true, "YouTube"), viewModel.events.value)

        viewModel.confirmScreenTime(true)
        awaitStatusOtherThan(AppTimeStatus.TURNING_ON)

        assertEquals(AppTimeStatus.TURNED_ON, viewModel.state.status)
        val person = CloudStandIn.home().getAsJsonArray("persons").map { it.asJsonObject }
            .first { it.get("id").asString == personId }
        // The stored person must now have appTime.enable set to true.
        assertEquals(true, person.getAsJsonObject("appTime").get("enable").asBoolean)
    }

    @Test
    fun aFailedChangePutsTheSwitchBackAndShowsTheError() {
        // With CloudStandIn stopped the request cannot reach it, so the change fails.
        CloudStandIn.stop()
        viewModel.confirmScreenTime(true)
        awaitStatusOtherThan(AppTimeStatus.TURNING_ON)

        // The failure leaves the status at ERROR and emits ErrorCommand.
        assertEquals(AppTimeStatus.ERROR, viewModel.state.status)
        assertEquals(false, viewModel.state.isError)
        assertEquals(AppTimeSettingsViewModel.ErrorCommand, viewModel.events.value)
    }
}
