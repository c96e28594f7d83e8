/*
 * Maps a click to one of nine actions by eventId, each case casting the untyped target to its own
 * type: an item callback, view-model navigation or calls, a checkbox toggle, a card click that
 * reports analytics, or a bottom-sheet action. Ids 0 to 7 have explicit cases, and every other id
 * goes to FreezeBottomSheet.onPrimaryAction. The target must match the type for its id, or the
 * cast throws on click.
 */
package app.actionsheet.item

import analyticsevents.AnalyticsEvent
import analyticsevents.CellularUsageClickTarget
import android.view.View
import cellularusage.PrimaryButtonClicked
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.flex.presentation.setup.SetupFlexDestination
import com.galdenix.flex.ui.setup.SetupFlexFragment
import com.galdenix.node.onboarding.ui.gatewayonline.placementtips.PlugInPlacementTipFragment
import com.galdenix.residential.ui.devicelist.DeviceListFragment
import com.galdenix.residential.ui.feedback.view.PositiveUserFeedbackFragment
import com.galdenix.residential.ui.iot.IxtaTraAddDevicesFragment
import com.galdenix.residential.ui.membership.widget.MembershipSubscriptionTermsOfSaleView
import com.galdenix.wifi.ui.cellular.CellularNetworkUsageSummaryCard
import com.galdenix.wifi.ui.freeze.FreezeBottomSheet
import devicegroups.DeviceGroupDestination

class FeedbackClickListener(
    private val target: Any,
    private val eventId: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (eventId) {
            0 -> (target as IconLabelValueItem).onItemClicked()
            1 -> { (target as SetupFlexFragment).getViewModel().navigate(SetupFlexDestination.Continue) }
            2 -> (target as PlugInPlacementTipFragment).setTipState(true, true)
            3 -> (target as DeviceListFragment).getViewModel().navigate(DeviceGroupDestination.Overview)
            4 -> (target as PositiveUserFeedbackFragment).getViewModel().navigateBack()
            // After the as on this line, target is smart-cast, so the same fragment supplies its
            // nav args' device type.
            5 -> (target as IxtaTraAddDevicesFragment).getViewModel().addDevices(target.getNavArgs().deviceType)
            // Sets the opposite of the current acceptance, so each tap toggles the checked state.
            6 -> (target as MembershipSubscriptionTermsOfSaleView).setChecked(!target.isAccepted)
            7 -> with(target as CellularNetworkUsageSummaryCard) {
                // Reports analytics before dispatching, the same pair of steps as
                // HomeClickListener's id 5.
                globalAnalyticsReporter().report(
                    AnalyticsEvent.Cellular.UsageSummaryCard.Clicked(CellularUsageClickTarget.PrimaryButton)
                )
                dispatchEvent(PrimaryButtonClicked)
            }
            else -> (target as FreezeBottomSheet).onPrimaryAction()
        }
    }

}
