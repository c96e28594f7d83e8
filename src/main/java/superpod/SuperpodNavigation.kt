package superpod

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the gateway pod wait goes on to: the pods' firmware download, whether or not every pod is ready. */
object SuperpodNavigation {
    /** Every pod is ready. */
    fun forward(): NavDirections = ActionOnlyNavDirections(R.id.action_waitForSuperpod_to_downloadUpdate)

    /** The user goes on while some pods are still not ready. */
    fun toNext(): NavDirections = ActionOnlyNavDirections(R.id.action_waitForSuperpod_to_downloadUpdate)
}
