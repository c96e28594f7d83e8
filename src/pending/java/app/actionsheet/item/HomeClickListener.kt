/*
 * Turns a click into one of seven actions keyed by eventId, casting target to the type that case
 * expects. Ids beyond 0 to 5 call FreezeBottomSheet.onSecondaryAction, the counterpart of
 * FeedbackClickListener's default case. A target of the wrong type throws at click time.
 */
package app.actionsheet.item

import analyticsevents.AnalyticsEvent
import analyticsevents.CellularUsageClickTarget
import android.view.View
import cellularusage.PrimaryButtonClicked
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.widget.HomeSectionHeaderView
import com.galdenix.node.onboarding.ui.gatewayonline.placementtips.PlugInPlacementTipFragment
import com.galdenix.residential.ui.feedback.view.PositiveUserFeedbackFragment
import com.galdenix.residential.ui.migrationrecommendation.MigrationRecommendationDialog
import com.galdenix.wifi.ui.cellular.CellularNetworkUsageSummaryCard
import com.galdenix.wifi.ui.freeze.FreezeBottomSheet

class HomeClickListener(
    private val target: Any,
    private val eventId: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (eventId) {
            0 -> (target as LabelItem).onItemClicked()
            // The header's hasSeeAll value is read when the click arrives, not when the listener
            // is created.
            1 -> with(target as HomeSectionHeaderView) { onActionClicked(hasSeeAll) }
            // The first argument is the opposite of FeedbackClickListener's id 2 call to
            // setTipState on the same fragment type.
            2 -> (target as PlugInPlacementTipFragment).setTipState(false, true)
            3 -> (target as PositiveUserFeedbackFragment).getViewModel().submitFeedback(target.getFeedbackItemsAdapter().selectedItems)
            4 -> (target as MigrationRecommendationDialog).getViewModel().navigateBack()
            5 -> with(target as CellularNetworkUsageSummaryCard) {
                globalAnalyticsReporter().report(
                    AnalyticsEvent.Cellular.UsageSummaryCard.Clicked(CellularUsageClickTarget.PrimaryButton)
                )
                dispatchEvent(PrimaryButtonClicked)
            }
            else -> (target as FreezeBottomSheet).onSecondaryAction()
        }
    }

}
