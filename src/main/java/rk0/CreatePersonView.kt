package rk0

import viewstate.ViewState

/** The pod rename screen's state: whether the new name is on its way to the cloud. */
data class CreatePersonView(val isRenaming: Boolean = false) : ViewState
