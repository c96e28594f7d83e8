/*
 * Turns action availability flags into the list of actions that an action sheet shows.
 */
package actions.mapper

import actions.availability.ActionsAvailability
import ui.actionsheet.ActionSheetPresentationModel
import presentation.mapper.InternetServicePresentationMapper
import view.state.ActionType

class ActionsListMapper : InternetServicePresentationMapper<ActionsAvailability, ActionSheetPresentationModel>() {
    public override fun map(input: ActionsAvailability): ActionSheetPresentationModel {
        // The order is fixed, so First always comes before Second; if both flags are false, the
        // sheet gets an empty list.
        val actions: ArrayList<ActionType> = arrayListOf<ActionType>()
        if (input.showFirstAction) {
            actions.add(ActionType.First)
        }
        if (input.showSecondAction) {
            actions.add(ActionType.Second)
        }

        return ActionSheetPresentationModel(actions)
    }
}
