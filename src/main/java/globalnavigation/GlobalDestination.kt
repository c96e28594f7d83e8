package globalnavigation

import presentation.PresentationDestination

/** Destinations that any screen may ask for. */
sealed class GlobalDestination : PresentationDestination {
    /** Leave the screen for the one before it. */
    object NavigateBack : GlobalDestination()
}
