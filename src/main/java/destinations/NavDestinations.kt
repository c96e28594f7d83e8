package destinations

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Destinations handed to a screen that goes on elsewhere when it is done (the enablement screen):
 * its arguments name the action to take then.
 */
object NavDestinations {
    const val ARG_ACTION_ID = "actionId"

    fun destinationFor(actionId: Int): NavDirections = object : NavDirections {
        override val actionId: Int = actionId
        override val arguments: Bundle = Bundle().apply { putInt(ARG_ACTION_ID, actionId) }
    }
}
