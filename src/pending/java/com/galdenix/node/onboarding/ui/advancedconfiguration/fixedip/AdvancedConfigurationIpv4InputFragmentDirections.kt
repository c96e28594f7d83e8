/*
 * Exposes the app-wide web view navigation action from this screen, delegating to GlobalDirections
 * with the given url.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

import androidx.navigation.NavDirections
import node.GlobalDirections

class AdvancedConfigurationIpv4InputFragmentDirections private constructor() {
    companion object {
        fun globalActionToWebView(
            url: String
        ): NavDirections {
            return GlobalDirections.webView(url)
        }
    }
}
