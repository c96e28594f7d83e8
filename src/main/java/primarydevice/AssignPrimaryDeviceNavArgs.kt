package primarydevice

import android.os.Bundle
import androidx.navigation.NavArgs

/** The primary device choice's argument: [deviceId] is the id of the person whose primary device is chosen. */
data class AssignPrimaryDeviceNavArgs(val deviceId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("deviceId", deviceId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignPrimaryDeviceNavArgs =
            AssignPrimaryDeviceNavArgs(requireNotNull(bundle.getString("deviceId")) { "Argument \"deviceId\" is missing" })
    }
}
