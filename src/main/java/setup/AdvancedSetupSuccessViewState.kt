/*
 * Holds the selected node type, defaulting to SelectedNodeType.Default.
 */
package setup

import nodetype.SelectedNodeType
import viewstate.ViewState

data class AdvancedSetupSuccessViewState(
    val selectedNodeType: SelectedNodeType = SelectedNodeType.Default
) : ViewState
