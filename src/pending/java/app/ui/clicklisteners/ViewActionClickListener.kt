/*
 * Sends a click to one of seven help, view-all, password or removal actions chosen by actionCount.
 * Values 0 to 5 are fixed, and every other value reaches the history card branch. Each branch
 * casts target to its own type, so target and actionCount must agree or the click throws
 * ClassCastException.
 */
package app.ui.clicklisteners

import android.view.View
import bundle.BundleFactory
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginRegionTypeListAdapter
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.AdvancedConfigurationVlanEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.AdvancedConfigurationVlanFragment
import com.galdenix.node.onboarding.ui.gatewayclaiming.widget.GatewayPathSelectionView
import com.galdenix.residential.ui.devicelist.DeviceListFragment2
import com.galdenix.wifi.ui.cellular.CellularNetworkObteTraSummaryCard
import com.galdenix.wifi.ui.torrenix.hostaddresses.RemoveHostAddressActionSheet
import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryCard

// Shared click listener; actionCount selects which action runs on target.
class ViewActionClickListener(val target: Any, val actionCount: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionCount) {
            0 -> {
                (target as LoginRegionTypeListAdapter).onForgotPasswordClicked()
            }
            1 -> {
                (target as AdvancedConfigurationVlanFragment).viewModel.notify(AdvancedConfigurationVlanEvent.GetMoreHelpClicked)
            }
            2 -> {
                (target as GatewayPathSelectionView).onGetMoreHelpButtonClick()
            }
            3 -> {
                (target as DeviceListFragment2).run { onGetHelpPairingClick() }
            }
            4 -> {
                (target as CellularNetworkObteTraSummaryCard).sendViewAllClickEvent()
            }
            5 -> {
                // Reads HostAddressName from the sheet's arguments and returns it under the
                // ViewAction key, then closes the sheet. requireArguments throws
                // IllegalStateException if the sheet has no arguments, and a missing key puts null
                // in the result.
                val actionSheet = target as RemoveHostAddressActionSheet
                actionSheet.sendResult(
                    BundleFactory.create("ViewAction" to actionSheet.requireArguments().getString("HostAddressName"))
                )
                actionSheet.close()
            }
            else -> {
                (target as SolleRelHistoryCard).sendViewAllClickEvent()
            }
        }
    }
}
