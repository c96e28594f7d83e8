package nodedetails

import android.os.Bundle
import androidx.navigation.NavArgs

/** The pod details' argument: the id (serial number) of the pod to show. */
data class NodeDetailsFragmentArgs(val nodeId: String?) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("nodeId", nodeId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NodeDetailsFragmentArgs = NodeDetailsFragmentArgs(bundle.getString("nodeId"))
    }
}
