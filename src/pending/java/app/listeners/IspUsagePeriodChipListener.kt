/*
 * Adapts one target to three callbacks: a lock-guarded section that returns the store's loaded
 * metrics, an activity-result callback that reports an acceptance outcome, and a chip-group
 * listener that changes the ISP usage period. The chip path first tracks an analytics event. It
 * then applies one IspUsagePeriod to both the speed-history card container and the network-usage
 * card, so the two cards show the same period.
 */
package app.listeners

import acceptance.AcceptanceRequest
import acceptanceresult.AcceptanceDeclined
import acceptanceresult.AcceptanceGranted
import analytics.UsagePeriod
import analytics.UsagePeriodSelectedEvent
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.chip.ChipGroup
import com.galdenix.wifi.ui.isp.IspNetworkUsageDetailsFragment
import com.galdenix.wifi.ui.isp.networkspeedhistory.IspNetworkSpeedHistoryCardContainer
import com.zenlafen.plume.iguana.R
import guard.LockGuard
import ispusage.IspUsagePeriod
import storage.MetricsStore

// One target object serves several unrelated callbacks; each callback casts it to the type it needs.
class IspUsagePeriodChipListener(private val target: Any) :
    LockGuard.Section<Any?>, ActivityResultCallback<Boolean>, ChipGroup.OnCheckedChangeListener {

    override fun execute(): Any? {
        return (target as MetricsStore).loadMetrics()
    }

    override fun onActivityResult(isAccepted: Boolean) {
        val request = target as AcceptanceRequest
        // On true the listener receives AcceptanceGranted before onAccepted runs. On false only
        // AcceptanceDeclined is reported, and onAccepted is not called.
        if (isAccepted) {
            request.resultListener.onResult(AcceptanceGranted)
            request.onAccepted()
        } else {
            request.resultListener.onResult(AcceptanceDeclined)
        }
    }

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val fragment = target as IspNetworkUsageDetailsFragment
        val container: IspNetworkSpeedHistoryCardContainer
        val period: IspUsagePeriod
        if (checkedId == R.id.isp_network_usage_details_24_hours_chip) {
            fragment.analyticsReporter().track(UsagePeriodSelectedEvent(UsagePeriod.Last24Hours))
            container = fragment.speedHistoryCardContainer()
            period = IspUsagePeriod.Last24Hours
        } else if (checkedId == R.id.isp_network_usage_details_7_days_chip) {
            fragment.analyticsReporter().track(UsagePeriodSelectedEvent(UsagePeriod.Last7Days))
            container = fragment.speedHistoryCardContainer()
            period = IspUsagePeriod.Last7Days
        } else {
            // Any other id returns early, so nothing is tracked and neither card changes.
            if (checkedId != R.id.isp_network_usage_30_days_chip) {
                return
            }
            fragment.analyticsReporter().track(UsagePeriodSelectedEvent(UsagePeriod.Last30Days))
            container = fragment.speedHistoryCardContainer()
            period = IspUsagePeriod.Last30Days
        }
        // Each branch that reaches this point sets both container and period, so both calls run
        // once for each recognised chip. For example, the 7 days chip sets Last7Days on both
        // cards.
        container.setHistoryPeriod(period)
        fragment.networkUsageCard().setIspNetworkUsagePeriod(period)
    }
}
