package presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel

/**
 * The Wi-Fi password screen's arguments: the access zone it works in, an existing key to change,
 * the guest network's key and name ([password], [networkId]) to change, and whether the password
 * settings follow. Each may be left out.
 */
data class ConnectionArgs(
    val accessZone: AccessZoneUiModel? = null,
    val existingPassword: PasswordUiModel? = null,
    val password: String? = null,
    val navigateToPasswordSettings: Boolean = false,
    val networkId: String? = null,
) : NavArgs {

    companion object {
        const val EXTRA_ACCESS_ZONE = "EXTRA_ACCESS_ZONE"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectionArgs {
            bundle.classLoader = ConnectionArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return ConnectionArgs(
                accessZone = bundle.getSerializable(EXTRA_ACCESS_ZONE) as? AccessZoneUiModel,
                existingPassword = bundle.getSerializable("existingPassword") as? PasswordUiModel,
                password = bundle.getString("password"),
                navigateToPasswordSettings = bundle.getBoolean("navigateToPasswordSettings", false),
                networkId = bundle.getString("networkId"),
            )
        }
    }
}
