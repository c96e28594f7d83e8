/*
 * Describes the navigation action from the settings fragment to the not-set-up device fragment. On
 * each read of arguments it builds a fresh Bundle holding the MAC address under "macAddress".
 */
package torrenix.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

data class TorreNixSettingsFragmentToJalroLioProtectionNotSetupDeviceFragment(
    val macAddress: String
) : NavDirections {

    override val actionId: Int = R.id.torreNixSettingsFragment_to_jalroLioProtectionNotSetupDeviceFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("macAddress", this.macAddress)
            return result
        }
}
