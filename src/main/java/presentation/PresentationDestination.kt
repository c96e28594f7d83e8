package presentation

/** A place that a view model asks the screen to go to; the screen maps it to a navigation target. */
interface PresentationDestination {

    /** The creation of a location, which the app opens by [deepLinkUrl]. */
    data class SetupLocationName(val deepLinkUrl: String) : PresentationDestination
}
