package devicenavigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R
import directions.MainDirections

/** Where the motion dialog leads for devices. */
object DeviceDirections {
    fun deviceDetails(mac: String): NavDirections = MainDirections.actionToDeviceDetails(mac)

    /**
     * The motion devices' rooms (groups) and nicknames: the editor whose close ("result_cancel" under
     * "result_request") the dialog listens for.
     */
    fun torriFen(): NavDirections = ActionOnlyNavDirections(R.id.globalAction_to_editDorviRen)
}
