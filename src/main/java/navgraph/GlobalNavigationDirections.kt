package navgraph

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** The app graph's global ways, as the screens that use them name them. */
object GlobalNavigationDirections {
    /** To the membership upgrade. */
    fun toUpgrade(): NavDirections = ActionOnlyNavDirections(R.id.globalAction_to_upgrade)
}
