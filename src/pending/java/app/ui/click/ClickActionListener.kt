/*
 * Routes one click to one of eight handlers, picked by the integer type and the object given when
 * the listener is built. onClick casts target to the class that type expects and calls into it, so
 * each type must be paired with the matching target at construction. The listener keeps no state
 * of its own; each click reads only the two fields.
 */
package app.ui.click

import analytics.AnalyticsEvent
import android.view.View
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.timeout.TimeOutProgressView
import com.galdenix.networktraffic.priority.ui.summary.PriorityTrafficSummaryFragment
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexLearnMoreFragment
import com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork.LimitInternetUsagePickerDialog
import com.galdenix.residential.ui.home.widgets.HomeWidgetView
import com.galdenix.residential.ui.settings.widgets.SettingsFeatureCardView
import com.galdenix.wifi.ui.torrenix.HostAddressesFragment
import com.galdenix.wifi.ui.isp.IspNetworkUsageSummaryCard
import feature.FeatureStateSource
import mk1.e0_2
import navigation.LearnMoreDirection

// Shared click listener; type selects which target and action apply.
class ClickActionListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    /**
     * The cast in each branch throws ClassCastException if target does not match type.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val progressView = target as TimeOutProgressView
                // Clicking reports a negative result, passing the view's existing payload back
                // unchanged.
                progressView.onResult.invoke(TimeOutProgressView.Result(false, progressView.payload))
            }

            1 -> {
                // The event is reported before the view model is told, so the report goes out even
                // if onPrimaryActionClicked throws.
                val summary = target as PriorityTrafficSummaryFragment
                summary.analyticsReporter.report(AnalyticsEvent.ActionClicked)
                summary.viewModel.onPrimaryActionClicked()
            }

            2 -> {
                val fragment = target as BeldaVexLearnMoreFragment
                // Navigation uses the fragment's own navController(), not the clicked view.
                fragment.navController().navigate(LearnMoreDirection)
            }

            3 -> {
                val dialog = target as LimitInternetUsagePickerDialog
                // The picker value is sent under the parent's requestKey before dismiss, so the
                // parent receives it.
                val bundle = e0_2.a("DIALOG_POSITIVE_RESULT_VALUE" to dialog.numberPicker().value)
                // The value is read from the picker at click time, so it is whatever the user has
                // scrolled to.
                dialog.parentFragmentManager.setFragmentResult(dialog.requestKey, bundle)
                dialog.dismiss()
            }

            4 -> {
                val widget = target as HomeWidgetView
                // The click is only forwarded; the widget's view model decides what happens.
                widget.viewModel.onCardClicked()
            }

            5 -> {
                val card = target as SettingsFeatureCardView
                card.onCardClick.invoke()
            }

            6 -> {
                val fragment = target as HostAddressesFragment
                fragment.onActionButtonClicked()
            }

            else -> {
                // Reached for 7 and also any unlisted value such as -1 or 42, so a wrong type ends
                // here and fails this cast unless target is this card.
                val card = target as IspNetworkUsageSummaryCard
                card.applyState(FeatureStateSource)
            }
        }
    }
}
