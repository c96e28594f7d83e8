package ui.actionsheet

import view.state.ActionSheetItem

/**
 * Wraps the list of action sheet items this sheet shows.
 */
data class ModifyLteNodeCapabilitiesPresentationModel(
    val actionSheetItems: List<ActionSheetItem>
)
