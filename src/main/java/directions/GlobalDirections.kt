package directions

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** The app graph's global actions that the home screen follows. */
object GlobalDirections {

    private fun directions(actionId: Int, vararg arguments: Pair<String, Any?>): NavDirections = object : NavDirections {
        override val actionId = actionId
        override val arguments = bundleOf(*arguments)
    }

    /** The quarantined device that reached [fqdn]. */
    fun actionGlobalToAnomalyDetails(mac: String?, fqdn: String?, autoSwitchToMain: Boolean): NavDirections =
        directions(R.id.globalAction_to_anomalyDetails, "token" to mac, "fqdn" to fqdn, "autoSwitchToMain" to autoSwitchToMain)

    /** The location's features (security), [enabled] or still to switch on. */
    fun actionGlobalToFeature(enabled: Boolean): NavDirections =
        directions(R.id.globalAction_to_feature, "enabled" to enabled)
}
