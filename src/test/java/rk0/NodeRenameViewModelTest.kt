/*
 * Drives the pod rename view model against CloudStandIn. A rename either ends with a back
 * navigation and the new nickname stored in CloudStandIn, or, with no location in the session,
 * with an error while the screen stays.
 */
package rk0

import android.os.Looper
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.presentation.viewmodel.BaseViewModel.NavigationCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Renaming a pod against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class NodeRenameViewModelTest {

    private val component = AppComponentHolder.appComponent()
    private lateinit var viewModel: NodeRenameViewModel

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        // The session is read when renaming, not here: the second test clears the location after
        // this line and still gets the error.
        viewModel = component.viewModelFactory.create(NodeRenameViewModel::class.java)
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    /**
     * Pumps the main looper every 10 ms until a navigation command or an error appears, or 5 s
     * pass, so either outcome ends the wait.
     */
    private fun awaitNavigationOrError() {
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.navigationCommands.value == null && viewModel.errors.value == null &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theCloudKeepsTheNewNameAndTheScreenGoesBack() {
        viewModel.renamePod("AB12CD34EF", "Kitchen")
        awaitNavigationOrError()

        // A successful rename both navigates back and asks for the keyboard to be hidden.
        assertEquals(NavigationCommand.Back, viewModel.navigationCommands.value)
        assertEquals(HideKeyboardCommand, viewModel.commands.value)
        // The pod is found by serialNumber, the id that was passed to renamePod.
        val pod = CloudStandIn.home().getAsJsonArray("nodes").map { it.asJsonObject }
            .first { it.get("serialNumber").asString == "AB12CD34EF" }
        assertEquals("Kitchen", pod.get("nickname").asString)
    }

    @Test
    fun withoutASignedInLocationTheErrorShowsAndTheScreenStays() {
        // The location is cleared after the view model exists, so the rename runs without one.
        component.accountSession.locationId = null
        viewModel.renamePod("AB12CD34EF", "Kitchen")
        awaitNavigationOrError()

        assertNull(viewModel.navigationCommands.value)
        assertTrue(viewModel.errors.value != null)
        // isRenaming must be false again once the error is shown.
        assertEquals(false, viewModel.viewState.value?.isRenaming)
    }
}
