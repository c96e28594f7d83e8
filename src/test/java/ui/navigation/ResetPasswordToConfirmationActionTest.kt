/*
 * Runs under Robolectric for Bundle and checks that the reset address survives the action's
 * argument bundle.
 */
package ui.navigation

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reset password: the address the reset went to reaches the confirmation step. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordToConfirmationActionTest {

    @Test
    fun theAddressReachesTheConfirmationAndAMissingOneIsRefused() {
        val action = ResetPasswordToConfirmationAction("someone@example.com")

        assertEquals(ResetPasswordFragmentArgs("someone@example.com"), ResetPasswordFragmentArgs.fromBundle(action.arguments))

        // An empty Bundle lacks the address key entirely, and fromBundle must throw
        // IllegalArgumentException for it.
        val refused = runCatching { ResetPasswordFragmentArgs.fromBundle(Bundle()) }.exceptionOrNull()
        assertEquals(IllegalArgumentException::class.java, refused?.javaClass)
    }
}
