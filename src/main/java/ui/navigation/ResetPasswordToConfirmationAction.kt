/*
 * Navigation action to the reset-password confirmation screen, carrying a non-null email; equality
 * and hashCode rest on email alone.
 */
package ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

class ResetPasswordToConfirmationAction(
   val email:String
) : NavDirections {
   override val actionId: Int = R.id.resetPasswordFragment_to_resetPasswordConfirmationFragment


   override val arguments: Bundle
      get() {
         // A fresh Bundle is built on each read, keyed "email" as
         // ResetPasswordFragmentArgs.fromBundle expects.
         val result = Bundle()
         result.putString("email", this.email)
         return result
      }

   override fun toString():String {
      return "ResetPasswordFragmentToResetPasswordConfirmationFragment(email=$email)"
   }

   override fun hashCode():Int {
      return email.hashCode()
   }

   override fun equals(other:Any?):Boolean{
      if (this === other) return true
      if (other !is ResetPasswordToConfirmationAction) return false
      if (this.email != other.email) return false
      return true
   }

}
