/*
 * Holds the action sheet items this presentation model shows.
 */
package ui.actionsheet

import app.actionsheet.item.ActionSheetItem

data class ModifyLteNodeCapabilitiesPresentationModel(
    val actionSheetItems: List<ActionSheetItem>
)
