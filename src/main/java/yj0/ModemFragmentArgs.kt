package yj0

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the modem steps (restart the modem, connect a pod to it): whether the step
 * offers its "need help" link, which the hardware steps' screen asks for with "showNeedHelp".
 */
class ModemFragmentArgs(private val showNeedHelp: Boolean = false) : NavArgs {

    fun showNeedHelp(): Boolean = showNeedHelp

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModemFragmentArgs = ModemFragmentArgs(bundle.getBoolean("showNeedHelp", false))
    }
}
