package persondetails

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.galdenix.residential.presentation.digitalwellbeing.apptime.AppTimeSettingsType
import com.zenlafen.plume.iguana.R

/** The person screen's ways on: a device's details, the choice of the primary device, the app time settings. */
object PersonDetailsFragmentDirections {

    private fun directions(actionId: Int, vararg arguments: Pair<String, Any?>): NavDirections = object : NavDirections {
        override val actionId = actionId
        override val arguments = bundleOf(*arguments)
    }

    fun actionToDeviceDetails(mac: String): NavDirections =
        directions(R.id.action_personDetails_to_deviceDetails, "deviceMac" to mac)

    /** The screen that picks the primary device among the location's devices (its argument is the person's id). */
    fun actionToPersonDestination(personId: String): NavDirections =
        directions(R.id.action_personDetails_to_assignPrimaryDevice, "deviceId" to personId)

    fun actionToAppTimeSettings(
        personName: String,
        type: AppTimeSettingsType,
        userId: String,
        isEnabled: Boolean,
        openSettings: Boolean,
        appId: String?,
    ): NavDirections = directions(
        R.id.action_personDetails_to_appTimeSettings, "personName" to personName, "type" to type, "userId" to userId,
        "isEnabled" to isEnabled, "openSettings" to openSettings, "appId" to appId.orEmpty()
    )
}
