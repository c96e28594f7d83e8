package invitemanager

import viewstate.ViewState

/** The invitation screen: the organization's name, and whether both fields allow sending. */
data class InviteManagerViewState(
    val organizationName: String = "",
    val isSendEnabled: Boolean = false,
) : ViewState
