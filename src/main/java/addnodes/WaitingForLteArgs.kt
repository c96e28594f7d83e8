/*
 * Carries the add-nodes context into the LTE wait dialog. It writes the context to a bundle as a
 * Serializable under "addNodesContext" and reads it back from there.
 */
package addnodes

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel

/** The arguments of the dialog that waits for a node's LTE configuration. */
data class WaitingForLteArgs(val addNodesContext: AddNodesContextUiModel) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("addNodesContext", addNodesContext) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaitingForLteArgs {
            bundle.classLoader = WaitingForLteArgs::class.java.classLoader
            // A bundle without the key fails here with IllegalArgumentException. A null value, or
            // a value of another type, under the key fails the cast below.
            require(bundle.containsKey("addNodesContext")) { "Required argument \"addNodesContext\" is missing" }
            @Suppress("DEPRECATION")
            val addNodesContext = bundle.getSerializable("addNodesContext") as AddNodesContextUiModel
            return WaitingForLteArgs(addNodesContext)
        }
    }
}
