package navigation

/** Destinations that any screen may be asked to go to. */
sealed class CommonDestination : presentation.PresentationDestination {

    /** The screen's job is done: it closes. */
    object Close : CommonDestination()
}
