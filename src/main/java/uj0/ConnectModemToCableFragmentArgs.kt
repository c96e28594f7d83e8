package uj0

import android.os.Bundle
import androidx.navigation.NavArgs

/** The cable step's arguments: whether it offers the advanced set-up ("showAdvancedSetup"). */
data class ConnectModemToCableFragmentArgs(val showAdvancedSetup: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectModemToCableFragmentArgs =
            ConnectModemToCableFragmentArgs(bundle.getBoolean("showAdvancedSetup", false))
    }
}
