/*
 * Screen state for personal info; as a data class, updates come from copy() rather than mutation.
 */
package app.personalinfo

import app.avatar.Avatar
import app.viewstate.ViewState

internal data class PersonalInfoViewState(
    val avatars: Collection<Avatar> = emptyList(),
    val isNextActionEnabled: Boolean = false,
    val isAiSecurityEnabled: Boolean = true,
    val isDataLoading: Boolean = false
) : ViewState
