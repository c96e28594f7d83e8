package enablement

import android.os.Bundle
import androidx.navigation.NavArgs
import destinations.NavDestinations

/** Where the enablement screen goes when it is done: an action id, or -1 to go back. */
class EnablementFragmentArgs(val actionId: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnablementFragmentArgs =
            EnablementFragmentArgs(bundle.getInt(NavDestinations.ARG_ACTION_ID, -1))
    }
}
