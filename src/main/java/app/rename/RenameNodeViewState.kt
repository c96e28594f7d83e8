/*
 * Holds the rename screen state, which starts out loading with an empty name and both gateway
 * flags false.
 */
package app.rename

import presentation.ViewState

data class RenameNodeViewState(
    val nodeName: String = "",
    val isGateway: Boolean = false,
    val isResidentialGateway: Boolean = false,
    val isDataLoading: Boolean = true
) : ViewState
