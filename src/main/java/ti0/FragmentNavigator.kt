package ti0

import android.content.Intent
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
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

    /** Titles the screen's toolbar and lets its back arrow leave the screen. */
    @JvmStatic
    fun setupToolbar(fragment: Fragment, toolbar: Toolbar, @StringRes titleRes: Int) {
        toolbar.setTitle(titleRes)
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener {
            val navigated = runCatching { NavHostFragment.findNavController(fragment).navigateUp() }.getOrDefault(false)
            if (!navigated) fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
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
