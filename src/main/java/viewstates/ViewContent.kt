package viewstates

import freeze.FreezeDomainState

/** What a screen's part shows: its content, nothing, or something else (still loading). */
sealed class ViewContent {
    data class Success(val state: FreezeDomainState) : ViewContent()

    object Empty : ViewContent()

    object Other : ViewContent()
}
