/*
 * View state holding the action sheet for modifying LTE node capabilities, which defaults to the
 * model in BuyAonOrSetupNewPodsDefaults.
 */
package view.state

import ui.actionsheet.ActionSheetPresentationModel
import ui.viewstate.ViewState

data class BuyAonOrSetupNewPodsViewState(
    val modifyLteNodeCapabilities: ActionSheetPresentationModel = BuyAonOrSetupNewPodsDefaults.modifyLteNodeCapabilities
) : ViewState
