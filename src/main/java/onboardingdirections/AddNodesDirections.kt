package onboardingdirections

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.zenlafen.plume.iguana.R

/**
 * The ways into adding nodes. The add-nodes flow of the tree starts where the app's own
 * `addPods` action leads (connecting the pods); the context and first step go along as arguments.
 */
object AddNodesDirections {

    fun actionToAddNodes(addNodesContext: AddNodesContextUiModel, destination: OnboardingSubdestination): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.addPods
            override val arguments: Bundle = Bundle().apply {
                putSerializable("addNodesContext", addNodesContext)
                putSerializable("destination", destination)
            }
        }

    /** Buying a node at a store page: a raw action id, as no screen of the tree shows that page. */
    object PurchaseNodeDirections {

        fun actionToPurchaseNode(storeUrl: String): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_to_purchaseNode
            override val arguments: Bundle = Bundle().apply { putString("storeUrl", storeUrl) }
        }
    }
}
