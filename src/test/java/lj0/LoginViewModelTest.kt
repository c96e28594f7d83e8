package lj0

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.bell.network.api.BellAPI
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import com.zenlafen.plume.iguana.R
import io.reactivex.schedulers.Schedulers
import ky.NavigationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ISP login (authnz/v3) against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private val component = AppComponentHolder.appComponent()
    private lateinit var viewModel: LoginViewModel

    @Before
    fun setUp() {
        CloudStandIn.start()
        viewModel = LoginViewModel(
            CloudApiFactory(component.accountSession).create(BellAPI::class.java),
            component.accountSession,
            component.partnerPrefs,
            component.application.resources,
            Schedulers.trampoline(),
            Schedulers.trampoline(),
        )
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun signsInToTheIspAccountAndOpensHome() {
        viewModel.login("bellUser", "bellPass")

        val session = component.accountSession
        assertEquals("5f1c0aa12b7d4e0012345679", session.locationId)
        assertEquals("B1A2C3D4", session.accountId)
        assertTrue(session.isLoggedIn)
        val navigation = viewModel.navigationEvents.value as NavigationEvent.Navigate
        assertEquals(R.id.globalAction_to_home, navigation.a().actionId)
    }

    @Test
    fun aWrongPasswordMarksThePasswordField() {
        viewModel.login("bellUser", "wrong")

        assertTrue(viewModel.state.hasPasswordError)
        assertFalse(component.accountSession.isLoggedIn)
        assertEquals(null, viewModel.navigationEvents.value)
    }
}
