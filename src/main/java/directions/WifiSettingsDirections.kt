package directions

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import com.zenlafen.plume.iguana.R

/** Where the Wi-Fi settings lead: the password screen, for a zone, a zone's key or a new password. */
object WifiSettingsDirections {

    private fun directions(actionId: Int, vararg arguments: Pair<String, Any?>): NavDirections = object : NavDirections {
        override val actionId = actionId
        override val arguments = bundleOf(*arguments)
    }

    /** A new password in [accessZone], or (with [isEditZone]) the zone's name and devices. */
    fun actionToAccessZone(accessZone: AccessZoneUiModel, isEditZone: Boolean): NavDirections =
        directions(
            R.id.globalAction_to_wifiPassword_password,
            "EXTRA_ACCESS_ZONE" to accessZone,
            "EXTRA_IS_EDIT_ZONE" to isEditZone
        )

    /** Change the key of [password] in [accessZone]. */
    fun actionToEditPassword(accessZone: AccessZoneUiModel, password: PasswordUiModel): NavDirections =
        directions(
            R.id.globalAction_to_wifiPassword_edit,
            "EXTRA_ACCESS_ZONE" to accessZone,
            "existingPassword" to password
        )

    /** A new password of a new guest zone. */
    fun actionToCreatePassword(): NavDirections = directions(R.id.globalAction_to_wifiPassword_password)
}
