/*
 * Navigation action that carries the user name and avatar id from the sign-up user-info screen to
 * the email-and-password sign-up screen.
 */
package ui.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

data class SignUpUserInfoToEmailPasswordAction(
    val userName: String,
    val profileAvatarId: String
) : NavDirections {

    /**
     * Destination action id taken from the navigation resources, used when this action is
     * navigated.
     */
    override val actionId: Int =
        R.id.signUpUserInfoFragment_To_SignUpWithEmailPasswordFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, and its keys must match the ones
            // SignupWithEmailPasswordFragmentArgs.fromBundle reads back.
            val result = Bundle()
            result.putString("userName", this.userName)
            result.putString("profileAvatarId", this.profileAvatarId)
            return result
        }

    override fun toString(): String =
        "SignUpUserInfoFragmentToSignUpWithEmailPasswordFragment(userName=$userName, profileAvatarId=$profileAvatarId)"
}
