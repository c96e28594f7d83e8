package dashboardstate

import freeze.FreezeDomainState
import viewstates.ViewContent

/** The ISP dashboard's state: its home freeze banner. */
data class DashboardState(val freezeState: FreezeState) {
    /** The banner as the screen draws it: shown, left out (freeze off), or not known yet. */
    val content: ViewContent
        get() = when (freezeState) {
            is FreezeState.Countdown -> ViewContent.Success(freezeState.banner)
            FreezeState.Disabled -> ViewContent.Empty
            FreezeState.Loading -> ViewContent.Other
        }
}

sealed class FreezeState {
    object Loading : FreezeState()

    object Disabled : FreezeState()

    data class Countdown(val banner: FreezeDomainState) : FreezeState()
}
