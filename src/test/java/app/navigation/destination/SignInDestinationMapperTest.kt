/*
 * Checks that the sign-in DestinationMapper turns sign-in destinations into navigation actions and
 * hands every other destination to the GlobalDestinationMapper it wraps. A NavController subclass
 * records each NavDirections passed to navigate instead of moving, so each test reads what was
 * followed. Robolectric supplies the application the controller needs.
 */
package app.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.signin.destination.SignInEnterPasswordDestination
import app.signin.destination.SignInWelcomeDestination
import com.zenlafen.plume.iguana.R
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import presentation.PresentationDestination
import ui.click.SignInEmailDirections

@RunWith(RobolectricTestRunner::class)
class SignInDestinationMapperTest {

    /**
     * Filled by the recording controller. Each test expects exactly one entry, so single() fails
     * on none or on several.
     */
    private val followed = mutableListOf<NavDirections>()
    private val navController = object : NavController(RuntimeEnvironment.getApplication()) {
        override fun navigate(directions: NavDirections) {
            followed += directions
        }
    }
    private val elsewhere = object : NavDestination {
        override fun navigate(navController: NavController) = Unit
    }
    /**
     * The wrapped mapper answers every destination with the same object, so assertSame proves the
     * call was delegated.
     */
    private val mapper = DestinationMapper(object : GlobalDestinationMapper {
        override fun map(presentationDestination: PresentationDestination) = elsewhere
    })

    @Test
    fun welcomeGoesOnToTheEmailEntry() {
        mapper.map(SignInWelcomeDestination).navigate(navController)

        assertEquals(R.id.welcomeFragment_to_signInEnterEmailFragment, followed.single().actionId)
    }

    @Test
    fun passwordEntryCarriesTheEmail() {
        mapper.map(SignInEnterPasswordDestination("someone@example.com")).navigate(navController)

        assertEquals(SignInEmailDirections("someone@example.com"), followed.single())
        // The e-mail must also be present in the directions' arguments bundle under the key
        // "email".
        assertEquals("someone@example.com", followed.single().arguments.getString("email"))
    }

    @Test
    fun otherDestinationsGoToTheWrappedMapper() {
        assertSame(elsewhere, mapper.map(object : PresentationDestination {}))
    }
}
