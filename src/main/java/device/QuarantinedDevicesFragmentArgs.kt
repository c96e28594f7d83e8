package device

import android.os.Bundle
import androidx.navigation.NavArgs

/** The quarantined devices list's arguments: [selectedTab] 0 lists the secure network, any other the secondary one. */
data class QuarantinedDevicesFragmentArgs(val selectedTab: Int) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putInt("selectedTab", selectedTab) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuarantinedDevicesFragmentArgs {
            require(bundle.containsKey("selectedTab")) { "Argument \"selectedTab\" is missing" }
            return QuarantinedDevicesFragmentArgs(bundle.getInt("selectedTab"))
        }
    }
}
