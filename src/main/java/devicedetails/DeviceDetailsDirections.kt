package devicedetails

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.galdenix.residential.presentation.digitalwellbeing.apptime.AppTimeSettingsType
import com.zenlafen.plume.iguana.R

/**
 * The device details' ways on. The app time settings of a device have no destination on the app's
 * graph (the app time screen in the build takes a person's app and its limit, not these
 * arguments), so that action leads nowhere.
 */
object DeviceDetailsDirections {

    private fun directions(actionId: Int, vararg arguments: Pair<String, Any?>): NavDirections = object : NavDirections {
        override val actionId = actionId
        override val arguments = bundleOf(*arguments)
    }

    /** The speed test through the pod [connectedTo] (its serial, or the network), shown as [podName]. */
    fun toSpeedTest(connectedTo: String?, podName: String?): NavDirections =
        directions(R.id.action_deviceDetails_to_speedTest, "connectedTo" to connectedTo, "podName" to podName)

    fun toNodeDetails(nodeId: String): NavDirections = directions(R.id.action_deviceDetails_to_nodeDetails, "nodeId" to nodeId)

    fun toWebView(url: String): NavDirections = v00.AppNavigation.toWebView(url)

    /** The quarantined device's page for the site [fqdn] that it reached. */
    fun toFqdnDetails(mac: String, fqdn: String, closeOnBack: Boolean): NavDirections =
        directions(R.id.quarantinedDeviceFragment, "token" to mac, "fqdn" to fqdn, "closeOnBack" to closeOnBack)

    /** The room choice of the device, the nested graph of the room assignment. */
    fun toAssignRoom(mac: String, room: String?): NavDirections =
        directions(R.id.globalAction_to_roomAssignment, "mac" to mac, "room" to room)

    fun toAppTimeSettings(
        name: String,
        type: AppTimeSettingsType,
        id: String,
        isEnabled: Boolean,
        openSettings: Boolean,
        assignedName: String,
    ): NavDirections = directions(
        R.id.action_deviceDetails_to_appTimeSettings, "name" to name, "type" to type, "id" to id,
        "isEnabled" to isEnabled, "openSettings" to openSettings, "assignedName" to assignedName
    )
}
