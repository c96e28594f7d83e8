/*
 * Runs under Robolectric so that Android's Bundle works on the JVM, and checks the sign-up step's
 * navigation arguments both ways.
 */
package ui.actions

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-up: the name and avatar chosen on the user-info step reach the e-mail/password step. */
@RunWith(RobolectricTestRunner::class)
class SignUpUserInfoToEmailPasswordActionTest {

    @Test
    fun theNameAndAvatarReachTheNextStepAndANullAvatarIsRefused() {
        val action = SignUpUserInfoToEmailPasswordAction("Ana", "avatar-3")

        assertEquals(SignupWithEmailPasswordFragmentArgs("Ana", "avatar-3"), SignupWithEmailPasswordFragmentArgs.fromBundle(action.arguments))

        // The avatar key is present but null, so this checks a null value rather than a missing
        // key.
        val noAvatar = Bundle().apply { putString("userName", "Ana"); putString("profileAvatarId", null) }
        val refused = runCatching { SignupWithEmailPasswordFragmentArgs.fromBundle(noAvatar) }.exceptionOrNull()
        // Comparing the exact class means a subclass of IllegalArgumentException would also fail.
        assertEquals(IllegalArgumentException::class.java, refused?.javaClass)
    }
}
