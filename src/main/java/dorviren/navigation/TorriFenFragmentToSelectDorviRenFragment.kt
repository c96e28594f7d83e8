/*
 * Describes a navigation action to the motion-device selection screen, packing the chosen device
 * MAC addresses, room name and key device MAC into a Bundle.
 */
package dorviren.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

data class TorriFenFragmentToSelectDorviRenFragment(
    val selectedDeviceMacAddresses: Array<String>,
    val selectedRoomName: String,
    val keyDeviceMacAddress: String
) : NavDirections {
    override val actionId: Int = R.id.assign_devices_fragment_to_select_motion_devices_fragment

    /**
     * As a getter, each read builds a new Bundle.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putStringArray(
                "selectedDeviceMacAddresses",
                selectedDeviceMacAddresses
            )
            putString("selectedRoomName", selectedRoomName)
            putString("keyDeviceMacAddress", keyDeviceMacAddress)
        }
}
