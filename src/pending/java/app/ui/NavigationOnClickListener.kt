/*
 * Maps a case number to one click action on an untyped target held with it. The targets include
 * sign-in, an integration, the app bar, traffic priority, onboarding, an approved-list sheet, the
 * home widget, membership, cable settings, search input and the ISP usage card. onClick casts the
 * stored target to the type its case expects and calls into it, and a mismatched target throws
 * ClassCastException. Cases 0 to 10 are explicit, and any other number is treated as the ISP usage
 * card.
 */
package app.ui

import android.view.View
import com.galdenix.authentication.ui.signin.SignInFragment
import com.galdenix.command.ui.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.networktraffic.priority.ui.summary.PriorityTrafficSummaryFragment
import com.galdenix.node.onboarding.presentation.advancedconfiguration.AdvancedSetupConfigurationDestination
import com.galdenix.node.onboarding.ui.advancedconfiguration.AdvancedSetupConfigurationFragment
import com.galdenix.node.onboarding.ui.selectnodetype.SelectNodeTypeFragment
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument
import com.galdenix.residential.ui.torrenix.widgets.RemoveFromApprovedListBottomSheet
import com.galdenix.residential.ui.home.widgets.HomeWidgetView
import com.galdenix.residential.ui.membership.ExpiredMembershipFragment
import com.galdenix.residential.ui.settings.adapt.AdaptCableNetworkSettingsFragment
import com.galdenix.wifi.ui.devicedetails.widget.ValvaDorSearchInputView
import com.galdenix.wifi.ui.isp.IspNetworkUsageSummaryCard
import torrenix.TorreNixEventTypePresentationModel
import ispanalytics.IspAnalyticsEvent
import ispanalytics.IspAnalyticsSource
import ispcard.OpenNetworkUsageAction
import priorityanalytics.PriorityAnalyticsEvent
import prioritysummary.PriorityTrafficSummaryViewState
import securityanalytics.AnalyticsOrigin
import securityanalytics.TorreNixAnalyticsEvent
import trafficpriority.TrafficPriorityState

// Runs the click handler selected by invocationCaseInt on the stored target.
class NavigationOnClickListener(val view: Any, val invocationCaseInt: Int) : View.OnClickListener{
    /**
     * The view argument is unused; only the stored target and the case number decide the action.
     */
    override fun onClick(view: View) {
        when(invocationCaseInt){
            0 -> {
                val fragment = this.view as SignInFragment
                fragment.viewModel.navigateBack()
            }
            1 -> {
                val fragment = this.view as AmazonAlexaIntegrationDetailsFragment
                fragment.viewModel.onRemoveIntegrationClicked()
            }
            2 -> {
                val appBar = this.view as ActionAppBar
                // When the app bar has no action listener set, the click does nothing.
                appBar.actionListener?.onActionClicked()
            }
            3 -> {
                val summary = this.view as PriorityTrafficSummaryFragment
                // The edit event is reported before the state checks, so it is sent even when no
                // edit follows.
                summary.analyticsReporter.report(PriorityAnalyticsEvent.Summary.EditClicked)
                // The view state may be null, and so may its current priority; onEditPriority runs
                // only when both are present.
                val viewState = summary.viewModel.viewState.value as PriorityTrafficSummaryViewState?
                if (viewState != null) {
                    val priorityState: TrafficPriorityState? = viewState.currentPriority
                    if (priorityState != null) {
                        summary.viewModel.onEditPriority(priorityState)
                    }
                }
            }
            4 -> {
                val fragment = this.view as AdvancedSetupConfigurationFragment
                fragment.viewModel.navigate(AdvancedSetupConfigurationDestination.ModemSettings)
            }
            5 -> {
                val fragment = this.view as SelectNodeTypeFragment
                fragment.viewModel.onSetupNewNetworkClicked()
            }
            6 -> {
                val bottomSheet = this.view as RemoveFromApprovedListBottomSheet
                bottomSheet.dismissSheet()
            }
            7 -> {
                val widget = this.view as HomeWidgetView
                // The ad-blocking event is reported before the selection is forwarded, in the same
                // order as the online-protection case in ActionOnClickListener.
                widget.analyticsReporter.report(
                    TorreNixAnalyticsEvent.HomeWidget.AdBlockingClicked(AnalyticsOrigin.HomeWidget)
                )
                // The AdBlocking UI argument is converted by the widget's mapper and cast to the
                // presentation model the view model takes.
                widget.viewModel.onEventTypeSelected(
                    widget.torreNixEventTypeUiToPresentationMapper
                        .convert(TorreNixEventTypeNavigationArgument.AdBlocking) as TorreNixEventTypePresentationModel
                )
            }
            8 -> {
                val fragment = this.view as ExpiredMembershipFragment
                fragment.viewModel.onLaunchInAppSubscriptionFlow()
            }
            9 -> {
                val fragment = this.view as AdaptCableNetworkSettingsFragment
                fragment.viewModel.onPlacementModeClicked()
            }
            10 -> {
                val searchInputView = this.view as ValvaDorSearchInputView
                searchInputView.setText("")
            }
            else -> {
                val card = this.view as IspNetworkUsageSummaryCard
                // The card click is reported with the Home source before the card performs the
                // open-usage action.
                globalAnalyticsReporter().report(IspAnalyticsEvent.NetworkUsage.Card.Clicked(IspAnalyticsSource.Home))
                card.performAction(OpenNetworkUsageAction)
            }
        }
    }
}
