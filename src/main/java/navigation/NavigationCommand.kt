package navigation

import presentation.PresentationDestination

/** Navigation requests that any screen may carry out. */
sealed class NavigationCommand : PresentationDestination {
    /** Opens the web page at [url]. */
    data class OpenUrl(val url: String) : NavigationCommand()
}
