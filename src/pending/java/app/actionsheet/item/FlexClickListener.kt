/*
 * Dispatches a click to one of seven actions picked by eventId, casting target to the type each
 * case needs. Any id outside 0 to 5 uses the AddEditBrareViaFragment branch. Several ids work on
 * the same fragments as ActionClickListener's matching ids but take the opposite or sibling
 * action.
 */
package app.actionsheet.item

import android.view.View
import cellularusage.CardClicked
import com.galdenix.flex.ui.setup.SetupFlexFragment
import com.galdenix.node.onboarding.ui.gatewayonline.placementtips.FasterCorePlacementTipFragment
import com.galdenix.node.onboarding.ui.switchtoroutermode.SwitchToBradeViaFragment
import com.galdenix.residential.ui.devicelist.DeviceListFragment
import com.galdenix.wifi.ui.cellular.CellularNetworkUsageSummaryCard
import com.galdenix.wifi.ui.settings.brarevia.AddEditBrareViaFragment
import deviceshortcuts.DeviceShortcutDestination
import flexsetup.FlexSetupDestination
import ipreservationevents.BrareViaEvent
import routermodeevents.SwitchToBradeViaEvent

class FlexClickListener(
    private val target: Any,
    private val eventId: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (eventId) {
            0 -> (target as IconTextItem).onItemClicked()
            1 -> { (target as SetupFlexFragment).getViewModel().navigate(FlexSetupDestination.Learn) }
            2 -> with(target as FasterCorePlacementTipFragment) {
                // Acts only while the alternate tip is showing and returns to the first tip, the
                // reverse of ActionClickListener's id 2.
                if (isAlternateTipShown) {
                    isAlternateTipShown = false
                    updateTip(requireView(), true)
                }
            }
            3 -> (target as SwitchToBradeViaFragment).getViewModel().notify(SwitchToBradeViaEvent.NegativeActionClicked)
            4 -> (target as DeviceListFragment).getViewModel().navigate(DeviceShortcutDestination)
            // Sends only CardClicked, without the analytics report that the other listeners'
            // primary-button cases make.
            5 -> (target as CellularNetworkUsageSummaryCard).dispatchEvent(CardClicked)
            else -> with(target as AddEditBrareViaFragment) {
                getViewModel().notify(BrareViaEvent.NicknameClicked(getNicknameField().subtitle))
            }
        }
    }

}
