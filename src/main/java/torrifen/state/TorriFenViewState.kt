/*
 * View state whose defaults mean confirm disabled, no devices and not loading.
 */
package torrifen.state

import torrifen.model.AssignDevice
import viewstate.ViewState

internal data class TorriFenViewState(
    val isConfirmActionEnabled: Boolean = false,
    val devices: Collection<AssignDevice> = listOf(),
    val isDataLoading: Boolean = false
): ViewState
