package nodedetails

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the pod details lead: a connected device's details and a person's profile. */
object NodeDetailsFragmentDirections {

    private fun directions(actionId: Int, vararg arguments: Pair<String, Any?>): NavDirections = object : NavDirections {
        override val actionId = actionId
        override val arguments = bundleOf(*arguments)
    }

    fun actionToDeviceDetails(deviceMac: String): NavDirections = directions(R.id.globalAction_to_deviceDetails, "deviceMac" to deviceMac)

    /** The person [id]'s profile, opened to look at it (not to edit its name); [isGuest] tells the profile is seen by a guest. */
    fun actionToPersonDetails(id: String, isGuest: Boolean): NavDirections =
        directions(R.id.action_nodeDetails_to_personDetails, "id" to id, "editMode" to false, "isGuest" to isGuest)
}
