package yj0

import android.os.Bundle
import androidx.navigation.NavArgs

/** The power step's arguments: whether it offers its "need help" link ("showNeedHelp"). */
class ConnectPowerFragmentArgs(private val showNeedHelp: Boolean = false) : NavArgs {

    fun showNeedHelp(): Boolean = showNeedHelp

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectPowerFragmentArgs =
            ConnectPowerFragmentArgs(bundle.getBoolean("showNeedHelp", false))
    }
}
