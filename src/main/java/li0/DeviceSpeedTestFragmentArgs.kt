package li0

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The speed test's arguments: [podName], the pod (or network) the phone is connected
 * through, shown on the screen; [connectedTo], the pod's serial (or the network).
 */
data class DeviceSpeedTestFragmentArgs(val podName: String, val connectedTo: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceSpeedTestFragmentArgs =
            DeviceSpeedTestFragmentArgs(bundle.getString("podName").orEmpty(), bundle.getString("connectedTo"))
    }
}
