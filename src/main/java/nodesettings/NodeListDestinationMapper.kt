/*
 * Maps the pods list's presentation destinations to navigation: ShowBasicMode and
 * NavigateToNodeDetails both open the pod details with the pod's id, UpdateGuestNetwork and
 * EditHomeNetwork start EditWifiActivity, and any other destination is passed to next.
 */
package nodesettings

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.settings.EditWifiActivity
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination
import qz.ShowBasicMode
import tj0.EditHomeNetwork
import tj0.NavigateToNodeDetails
import tj0.UpdateGuestNetwork

/**
 * Where the pods list's view model leads: a pod's details (by its id), the
 * network editors; anything else to [next].
 */
class NodeListDestinationMapper(private val next: GlobalDestinationMapper) : GlobalDestinationMapper {

    /**
     * EditHomeNetwork is matched by equality as an object; the other cases are matched by type.
     */
    override fun map(presentationDestination: PresentationDestination): NavDestination = when (presentationDestination) {
        is ShowBasicMode -> toNode(presentationDestination.nodeId)
        is NavigateToNodeDetails -> toNode(presentationDestination.nodeId)
        is UpdateGuestNetwork -> withContext {
            EditWifiActivity.startGuestNetwork(it, presentationDestination.ssid, presentationDestination.password)
        }
        EditHomeNetwork -> withContext { EditWifiActivity.startPasswordEdit(it, false) }
        else -> next.map(presentationDestination)
    }

    private fun toNode(nodeId: String) = object : NavDestination {
        override fun navigate(navController: NavController) {
            // NodeDetailsFragmentArgs.fromBundle reads the id under this same "nodeId" key.
            navController.navigate(R.id.nodeDetailsFragment, bundleOf("nodeId" to nodeId))
        }
    }

    private fun withContext(start: (Context) -> Unit) = object : NavDestination {
        // These destinations start an activity from the NavController's context instead of
        // navigating within the graph.
        override fun navigate(navController: NavController) = start(navController.context)
    }
}
