package ui

/** The state of a screen whose view model keeps nothing to show: the screen's own views hold it all. */
object DefaultViewState : viewstate.ViewState
