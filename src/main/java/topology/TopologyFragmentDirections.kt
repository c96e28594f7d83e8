package topology

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the network picture leads: its overflow menu and a tapped pod's details. */
object TopologyFragmentDirections {

    fun actionTopologyMenu(): NavDirections = ActionOnlyNavDirections(R.id.action_topology_menu)

    fun actionNodeDetails(serial: String): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_topology_to_nodeDetails
        override val arguments: Bundle = Bundle().apply { putString("nodeId", serial) }
    }
}
