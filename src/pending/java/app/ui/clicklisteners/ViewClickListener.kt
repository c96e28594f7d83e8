/*
 * Dispatches a click to one of ten screen actions chosen by kind, casting the untyped target to
 * the screen type that kind expects. Most branches hand off to a view model or a callback on that
 * target. Kind 3 and the final branch first read state or arguments from the target. A target of
 * the wrong type for its kind fails its cast.
 */
package app.ui.clicklisteners

import android.view.View
import bundle.BundleFactory
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginRegionTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginRegionTypeSelectorUiModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.flex.ui.employeelookup.EnterEmployeeEmailAddressFragment
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.AdvancedConfigurationVlanFragment
import com.galdenix.node.onboarding.ui.gatewaynetworkselection.GatewayNetworkSelectionFragment
import com.galdenix.node.onboarding.ui.setupsuccessful.AdvancedSetupSuccessFragment
import com.galdenix.residential.ui.devicelist.DeviceListFragment2
import com.galdenix.residential.ui.feedback.view.CustomUserFeedbackFragment
import com.galdenix.residential.ui.installnewpod.InstallNewPodDialog
import com.galdenix.wifi.ui.cellular.CellularNetworkObteTraSummaryCard
import com.galdenix.wifi.ui.torrenix.hostaddresses.RemoveHostAddressActionSheet
import networkselection.NetworkSelectedDestination

class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    // Handles a click for one of several screens, selected by kind.
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Entries of other item types are skipped by filterIsInstance; if no region type
                // is selected, first throws NoSuchElementException and the callback is not
                // invoked.
                with(target as LoginRegionTypeListAdapter) {
                    // The selected region type must be present in the list.
                    onRegionTypeSelected.invoke(
                        items
                            .filterIsInstance<LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel>()
                            .first { it.isSelected }
                    )
                    return
                }
            }

            1 -> {
                with(target as EnterEmployeeEmailAddressFragment) {
                    // Submits whatever text the email input holds at the moment of the click.
                    getViewModel().submitEmailAddress(getEmailInput().getText())
                    return
                }
            }

            2 -> {
                AdvancedConfigurationVlanFragment.onActionButtonClicked(target as AdvancedConfigurationVlanFragment)
                return
            }

            3 -> {
                with(target as GatewayNetworkSelectionFragment) {
                    // With no selected network the click does nothing; requireNotNull reads the
                    // property again and throws if it became null after the check.
                    if (selectedNetwork != null) {
                        val model: BaseViewModel = getViewModel()
                        val selectedNetworkName = requireNotNull(selectedNetwork).name
                        model.navigate(NetworkSelectedDestination(selectedNetworkName))
                    }
                    return
                }
            }

            4 -> {
                with(target as AdvancedSetupSuccessFragment) {
                    // Reading the lazy's value creates the view model on its first use.
                    successViewModelLazy.value.onButtonClicked()
                    return
                }
            }

            5 -> {
                with(target as DeviceListFragment2) {
                    onActionClicked.invoke()
                    return
                }
            }

            6 -> {
                with(target as CustomUserFeedbackFragment) {
                    getViewModel().navigateBack()
                    return
                }
            }

            7 -> {
                with(target as InstallNewPodDialog) {
                    getDialogViewModel().navigateBack()
                    return
                }
            }

            8 -> {
                CellularNetworkObteTraSummaryCard.onCardClicked(target as CellularNetworkObteTraSummaryCard)
                return
            }

            else -> {
                // Any kind outside 0 to 8 reaches this branch and is handled as a host address
                // removal.
                with(target as RemoveHostAddressActionSheet) {
                    // The result bundle maps RemoveAction to the HostAddressName argument;
                    // requireArguments throws if the sheet has no arguments.
                    deliverResult(
                        BundleFactory.bundleOf(
                            "RemoveAction" to requireArguments().getString("HostAddressName")
                        )
                    )
                    // The sheet is dismissed only after the result has been delivered.
                    this@with.dismissSheet()
                }
            }

        }
    }
}
