/*
 * Screen state carrying one loading flag, which starts out false.
 */
package app.modules

import app.viewstate.ViewState

data class JalroLioProtectionSubmitProblemReportViewState(
    val isLoading: Boolean = false
) : ViewState
