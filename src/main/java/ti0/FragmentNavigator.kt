package ti0

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

object FragmentNavigator {

    /** Opens the debug settings over the screen, when debugging is on. */
    fun g(fragment: Fragment, debugEnabled: Boolean) {
        if (debugEnabled) {
            fragment.startActivity(
                Intent().setClassName(fragment.requireContext(), "com.zenlafen.plume.presentation.debug.DebugSettingsActivity")
            )
        }
    }

    /** Goes back to the screen before this one. */
    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }

    /** Goes back to the screen before this one (as [navigateBack]). */
    @JvmStatic
    fun goBack(fragment: Fragment) = navigateBack(fragment)
}
