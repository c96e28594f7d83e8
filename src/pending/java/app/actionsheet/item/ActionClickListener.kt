/*
 * Routes a click to one of seven behaviours chosen by eventId, casting the untyped target to the
 * type that case expects. Ids 0 to 5 each have a case, and every other id, negative ones included,
 * falls to the AddEditBrareViaFragment branch. A target of the wrong type for its id throws
 * ClassCastException when the click arrives, not when the listener is built.
 */
package app.actionsheet.item

import android.view.View
import com.galdenix.common.ui.core.widgets.actionsheet.item.itemtype.ClickableItemType
import com.galdenix.node.onboarding.ui.gatewayonline.placementtips.FasterCorePlacementTipFragment
import com.galdenix.node.onboarding.ui.switchtoroutermode.SwitchToBradeViaFragment
import com.galdenix.residential.ui.devicelist.DeviceListFragment
import com.galdenix.residential.ui.feedback.view.NegativeUserFeedbackFragment
import com.galdenix.wifi.ui.settings.brarevia.AddEditBrareViaFragment
import devicelistnavigation.DeviceListDestination
import ipreservationdestinations.DeviceSelectionDestination
import routermodeevents.SwitchToBradeViaEvent

class ActionClickListener(
    private val target: Any,
    private val eventId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (eventId) {
            0 -> (target as ClickableItemType).onClicked()
            1 -> {
                // Only this case passes the clicked view, which may be null, on to the target.
                val listener = target as (View?) -> Unit
                listener(v)
            }
            2 -> with(target as FasterCorePlacementTipFragment) {
                // The flag makes repeat taps do nothing: only the first tap switches to the
                // alternate tip, and FlexClickListener's id 2 switches back.
                if (!isAlternateTipShown) {
                    isAlternateTipShown = true
                    updateTip(requireView(), true)
                }
            }
            3 -> (target as SwitchToBradeViaFragment).getViewModel().notify(SwitchToBradeViaEvent.PositiveActionClicked)
            4 -> (target as DeviceListFragment).getViewModel().navigate(DeviceListDestination.Header)
            5 -> (target as NegativeUserFeedbackFragment).getViewModel().submitFeedback(target.getFeedbackItemsAdapter().selectedItems)
            else -> with(target as AddEditBrareViaFragment) {
                getViewModel().navigate(DeviceSelectionDestination(getDeviceField().subtitle))
            }
        }
    }
}
