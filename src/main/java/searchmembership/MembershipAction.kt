package searchmembership

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** What the user did about a membership that was not found, and where it leads ([directions]). */
class MembershipAction private constructor(val directions: NavDirections?) {
    companion object {
        /** Buying one: on to the partner's store page. */
        fun buyMembership() = MembershipAction(ActionOnlyNavDirections(R.id.action_searchForMembership_to_purchaseMembership))

        /** The "not found" sheet dismissed: the screen that offers to buy stays. */
        fun dismissed() = MembershipAction(null)
    }
}
