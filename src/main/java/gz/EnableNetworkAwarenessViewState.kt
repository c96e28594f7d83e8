package gz

import viewstate.ViewState

/** The network awareness consent sheet: whether enabling is under way. */
data class EnableNetworkAwarenessViewState(val isLoading: Boolean = false) : ViewState
