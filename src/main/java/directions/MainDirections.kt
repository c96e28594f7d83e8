/*
 * Builds the NavDirections for the main screen's global actions. Actions that carry arguments come
 * from a private helper that pairs the action id with a bundle of named values. Actions without
 * arguments are plain action-only directions.
 */
package directions

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.iguana.R

/** The main screen's deep-link destinations. */
object MainDirections {

    private fun directions(actionId: Int, vararg arguments: Pair<String, Any?>): NavDirections = object : NavDirections {
        override val actionId = actionId
        override val arguments = bundleOf(*arguments)
    }

    /**
     * The zone type goes under the key "type", so the password screen must read it by that name.
     */
    fun actionToGuestPassword(type: AccessZoneUiModel.Type): NavDirections =
        directions(R.id.globalAction_to_wifiPassword_password, "type" to type)

    fun actionToSecurity(): NavDirections = ActionOnlyNavDirections(R.id.globalAction_to_security)

    fun actionToSecurityBasic(): NavDirections = ActionOnlyNavDirections(R.id.globalAction_to_securityBasic)

    fun actionToDeviceDetails(deviceMac: String): NavDirections =
        directions(R.id.globalAction_to_deviceDetails, "deviceMac" to deviceMac)
}
