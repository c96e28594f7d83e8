/*
 * Immutable view state carrying one account URL string, which defaults to empty.
 */
package app.account.state

import viewstate.ViewState

data class AccountViewState(
    val accountUrl: String = "",
) : ViewState
