package homescreen

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The home screen's navigation arguments: whether it follows the onboarding, and whether it opens
 * with the SmartThings dialog. The keys are those of the directions to home (v00.AppNavigation).
 */
class WifiMotionViewModel(private val fromOnboarding: Boolean, private val showSmartThingsDialog: Boolean) : NavArgs {

    fun fromOnboarding(): Boolean = fromOnboarding

    fun showSmartThingsDialog(): Boolean = showSmartThingsDialog

    companion object {
        const val FROM_ONBOARDING = "isFromOnboarding"
        const val SHOW_SMART_THINGS_DIALOG = "showSmartThingsDialog"

        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiMotionViewModel = WifiMotionViewModel(
            bundle.getBoolean(FROM_ONBOARDING, false),
            bundle.getBoolean(SHOW_SMART_THINGS_DIALOG, false),
        )
    }
}
