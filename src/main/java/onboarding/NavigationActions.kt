package onboarding

import androidx.navigation.NavDirections

/** The onboarding screens' global actions, on the app's navigation. */
object NavigationActions {

    /** A web page in the app at [url]. */
    fun toWebView(url: String): NavDirections = v00.AppNavigation.toWebView(url)
}
