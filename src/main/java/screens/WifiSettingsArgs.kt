/*
 * Rebuilds the Wi-Fi settings' argument from a navigation Bundle; fromBundle reads the zone type
 * kept under EXTRA_ACCESS_ZONE_TYPE.
 */
package screens

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel

/** The Wi-Fi settings' argument: the access zone type whose page opens first. */
data class WifiSettingsArgs(val accessZoneType: AccessZoneUiModel.Type) : NavArgs {

    companion object {
        const val EXTRA_ACCESS_ZONE_TYPE = "EXTRA_ACCESS_ZONE_TYPE"

        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiSettingsArgs {
            bundle.classLoader = WifiSettingsArgs::class.java.classLoader
            // A missing key and a value that is not an AccessZoneUiModel.Type both give null here,
            // so either one throws IllegalArgumentException.
            val type = bundle.getSerializable(EXTRA_ACCESS_ZONE_TYPE) as? AccessZoneUiModel.Type
                ?: throw IllegalArgumentException("Argument \"$EXTRA_ACCESS_ZONE_TYPE\" is missing")
            return WifiSettingsArgs(type)
        }
    }
}
