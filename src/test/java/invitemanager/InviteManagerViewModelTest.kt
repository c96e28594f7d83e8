/*
 * Drives the invite view model against CloudStandIn. Setup signs a session in from the home data
 * that CloudStandIn holds. Each test calls the view model and pumps the main looper until a result
 * shows. It then checks the view model's output and the requests CloudStandIn recorded.
 */
package invitemanager

import android.os.Looper
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Inviting a co-manager against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class InviteManagerViewModelTest {

    private val component = AppComponentHolder.appComponent()
    private lateinit var viewModel: InviteManagerViewModel
    private lateinit var locationId: String

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        // User, token and location must all be in the session before the factory creates the view
        // model.
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        locationId = home.getAsJsonObject("location").get("id").asString
        component.accountSession.locationId = locationId
        viewModel = component.viewModelFactory.create(InviteManagerViewModel::class.java)
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    /**
     * Runs queued main-thread work every 10 ms until the condition holds or 5 s pass; it never
     * fails by itself, so a timeout surfaces in the assertion after it.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theInvitationGoesToTheOrganizationsManagers() {
        viewModel.initialize(locationId)
        // The organization name starts empty, so a non-empty one means the location has loaded.
        await { viewModel.currentViewState().organizationName.isNotEmpty() }
        assertEquals("Home", viewModel.currentViewState().organizationName)

        // Sending is enabled before the invite goes out; the second test leaves it off.
        viewModel.updateSendEnabled(true)
        viewModel.sendInvite("Bob Example", "bob@example.test")
        await { viewModel.commands.value != null }

        assertEquals(InviteManagerViewModel.InviteManagerSentCommand, viewModel.commands.value)
        // The invite must reach the cloud as a POST to this location's managers path.
        assertTrue(CloudStandIn.received().any { it.startsWith("POST") && it.endsWith("/locations/$locationId/managers") })
    }

    @Test
    fun nothingIsSentWhileTheFieldsAreNotValid() {
        // An empty name and a malformed address; one idle pass then runs whatever the call posted
        // to the main thread.
        viewModel.sendInvite("", "not an email")
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.commands.value)
        assertTrue(CloudStandIn.received().none { it.endsWith("/managers") })
    }
}
