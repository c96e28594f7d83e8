/*
 * Handles navigation-style clicks for several screens, choosing the target's class by integer
 * actionType. Any code above 5 is treated as an AddEditTelroRaFragment, which is asked to save.
 */
package ui.navigation

import android.view.View
import com.galdenix.authentication.ui.resetpassword.ResetPasswordConfirmationFragment
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.node.onboarding.ui.cellularactivation.CellularActivationFragment
import com.galdenix.residential.ui.freeze.template.widget.FreezeScheduleDetailsSectionHeaderView
import com.galdenix.residential.ui.dralefen.AddWpa3SsidWithCaveatsDraleFenDialog
import com.galdenix.residential.ui.devicedetails.UpdateDeviceDetailsMetadataView
import com.galdenix.wifi.ui.settings.addeditportassignment.AddEditTelroRaFragment
import com.zenlafen.plume.iguana.R
import com.galdenix.common.presentation.viewmodel.NavigationCommand
import dralefen.DraleFenAction
import telrora.TelroRaEvent

/**
 * Click listener shared by several screens; [actionType] selects the screen that [target] belongs to.
 */
class NavigationClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {


    override fun onClick(v: View?) {
        when (actionType) {
            0 -> (target as ResetPasswordConfirmationFragment).viewModel.navigateBack()
            1 -> {
                val dialog = target as MaterialStaticDialog
                // Follows the same path as ActionClickListener code 1, but delivers
                // neutralResultValue under the neutral key, and dismisses only after both
                // deliveries.
                dialog.resultListener.invoke(dialog.neutralResultValue)
                dialog.sendResult(mapOf("DIALOG_NEUTRAL_RESULT_VALUE" to dialog.neutralResultValue))
                dialog.dismiss()
            }
            2 -> {
                val fragment = target as CellularActivationFragment
                val model = fragment.viewModel
                // The deep link URL is read from a string resource at click time and wrapped in a
                // DeepLink navigation command.
                val deepLinkUrl = fragment.getString(R.string.nodeOnBoarding_deeplink_to_elriTiaFragment)
                model.navigate(NavigationCommand.DeepLink(deepLinkUrl))
            }
            // Calls the companion handler on the view class and passes the target view in as its
            // argument.
            3 -> FreezeScheduleDetailsSectionHeaderView.onHeaderClicked(target as FreezeScheduleDetailsSectionHeaderView)
            4 -> (target as AddWpa3SsidWithCaveatsDraleFenDialog).viewModel.onAction(DraleFenAction.Dismiss)
            5 -> (target as UpdateDeviceDetailsMetadataView).startEditing()
            else -> (target as AddEditTelroRaFragment).viewModel.notify(TelroRaEvent.Save)
        }
    }

}
