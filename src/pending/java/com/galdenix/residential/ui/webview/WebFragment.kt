/*
 * A web screen fragment whose back handling is controlled by a public flag. When the view is
 * created, it styles the toolbar with a white title and back icon on a colored background, and it
 * also tints the status bar.
 */
package com.galdenix.residential.ui.webview

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import base.BaseFragment
import compat.ContextColors
import residential.R
import toolbars.applyTheme
import toolbars.setBackNavigationIcon

class WebFragment : BaseFragment() {

    /**
     * This flag is false by default, and isBackEnabled returns it unchanged, so callers must set
     * it to turn back handling on.
     */
    var backEnabled: Boolean = false

    override fun isBackEnabled() = backEnabled

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setTitleTextColor(ContextColors.getColor(context, android.R.color.white))
            setBackgroundColor(ContextColors.getColor(context, R.color.hot_primary))
            // The status bar color is set only on API 23 and higher. Older devices keep the
            // window's existing status bar color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity?.window?.statusBarColor = ContextColors.getColor(context, R.color.dark_bg)
            }
            setBackNavigationIcon(context, R.drawable.ic_icon_back, android.R.color.white)
            // applyTheme runs after the colors and icon are set, so any styling it applies is
            // applied last.
            applyTheme()
        }
    }
}
