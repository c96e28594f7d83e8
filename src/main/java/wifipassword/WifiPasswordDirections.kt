package wifipassword

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import com.zenlafen.plume.iguana.R

/** The ways to the password editor (destination wifiPasswordFragment), with what it edits. */
object WifiPasswordDirections {

    private fun directions(vararg arguments: Pair<String, Any?>): NavDirections = object : NavDirections {
        override val actionId = R.id.globalAction_to_wifiPassword_password
        override val arguments = bundleOf(*arguments)
    }

    /** A WPA3 home password ([isWpa3]) of [accessZone]. */
    fun actionEditWpa3Password(isWpa3: Boolean, accessZone: AccessZoneUiModel, existingPassword: PasswordUiModel): NavDirections =
        directions("isWpa3" to isWpa3, "EXTRA_ACCESS_ZONE" to accessZone, "existingPassword" to existingPassword)

    /** The guest network's name and password. */
    fun actionEditGuestPassword(ssid: String, password: String): NavDirections =
        directions("networkId" to ssid, "password" to password)

    fun actionEditPassword(accessZone: AccessZoneUiModel, existingPassword: PasswordUiModel): NavDirections =
        directions("EXTRA_ACCESS_ZONE" to accessZone, "existingPassword" to existingPassword)

    /** A new password in [accessZone]; afterwards the password settings when [navigateToPasswordSettings]. */
    fun actionCreatePassword(accessZone: AccessZoneUiModel?, navigateToPasswordSettings: Boolean): NavDirections =
        directions("EXTRA_ACCESS_ZONE" to accessZone, "navigateToPasswordSettings" to navigateToPasswordSettings)
}
