/*
 * Makes the activity's status bar transparent and lays content out beneath it.
 */
package app.fragment.util

import android.view.View

import androidx.fragment.app.Fragment

import i0.ColorStateListResolver

fun Fragment.applyStatusBarStyle(lightStatusBarIcons: Boolean) {
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark icons; when the parameter is false, only the
    // two layout flags are set.
    val flags = if (lightStatusBarIcons) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    activity?.window?.decorView?.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or flags

    requireActivity().window.statusBarColor =
        ColorStateListResolver.ColorLookup.getColor(requireContext(), android.R.color.transparent)
}
