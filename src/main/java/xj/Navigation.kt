package xj

/** Where the flow goes after the user's account changes. */
sealed class Navigation : presentation.PresentationDestination {

    /** The user signed out: back to the start. */
    object SignedOut : Navigation()
}
