package uj0

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the partner terms lead. */
object TermsNavigation {
    /** The terms accepted: on to the sign-up's name and e-mail. */
    fun acceptTerms(): NavDirections = ActionOnlyNavDirections(R.id.action_terms_to_nameAndEmail)
}
