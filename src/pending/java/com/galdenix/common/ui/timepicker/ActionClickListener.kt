/*
 * One click listener serves several unrelated screens. The integer action type picks the branch,
 * and the target is cast to the type that branch expects. The time picker branch follows the same
 * steps as the positive button listener but for cancel: it reports the click, publishes only the
 * cancel result value under the dialog's request key, and dismisses. The other branches read a
 * fragment's current view state or views and ask its view model to navigate or act. Others log an
 * analytics event before invoking a card callback or a static handler.
 */
package com.galdenix.common.ui.timepicker

import android.view.View
import bundles.Bundles
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.presentation.advancedconfiguration.AdvancedConfigurationDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpStep
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpFragment
import com.galdenix.node.onboarding.ui.gateway.GatewayBeldaVexFragment
import com.galdenix.node.onboarding.ui.setupdefaultnetwork.SetupDefaultNetworkFragment
import com.galdenix.residential.ui.home.widgets.PersonalizeHomeCardView
import com.galdenix.residential.ui.membership.RenewMembershipFragment
import com.galdenix.wifi.presentation.settings.dnsconfigurations.DnsConfigurationsDestination
import com.galdenix.wifi.ui.settings.belronor.CustomDnsFragment
import com.galdenix.wifi.ui.meldaro.settings.MotionSettingsCard
import customdns.CustomDnsViewState
import fixedip.FixedIpViewState
import homeevents.PersonalizeHomeCardClickEvent
import screens.AnalyticsScreen
import tracking.TrackingEvent

/**
 * The target must match the action type, since a target of another type makes that branch's cast
 * throw ClassCastException on click. Every action type other than 0 to 6 goes to the motion
 * settings card.
 */
class ActionClickListener(private val target: Any, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val dialog = target as TimePickerInputDialog
                dialog.onButtonClick(dialog.cancelResultValue.value as String)
                // The bundle holds only the cancel key, while the positive listener sends the
                // positive value and the input, so receivers can tell the outcomes apart by which
                // keys are present.
                val bundle = Bundles.bundleOf("DIALOG_CANCEL_RESULT_VALUE" to dialog.cancelResultValue.value as String)
                dialog.parentFragmentManager.setFragmentResult(dialog.requestKey.value as String, bundle)
                dialog.dismissInternal(false, false)
            }
            1 -> {
                val fragment = target as AdvancedConfigurationFixedIpFragment
                val model = fragment.viewModel
                // The address comes from the view state at click time; the cast throws if the
                // current state is not a FixedIpViewState.
                val ipAddress = (model.currentViewState() as FixedIpViewState).configuration.ipAddress
                model.navigate(AdvancedConfigurationDestination.Next(FixedIpStep.Input, ipAddress, FixedIpStep.Input))
            }
            2 -> {
                val fragment = target as GatewayBeldaVexFragment
                fragment.viewModel.onContinueAction()
            }
            3 -> SetupDefaultNetworkFragment.onActionButtonClick((target as SetupDefaultNetworkFragment))
            4 -> {
                val card = target as PersonalizeHomeCardView
                // The event is tracked before the callback runs, so it is recorded even if the
                // callback navigates away.
                card.analyticsReporter.trackEvent(PersonalizeHomeCardClickEvent)
                card.onCardClick.invoke()
            }
            5 -> {
                val fragment = target as RenewMembershipFragment
                // This branch reports through the global analytics reporter rather than one held
                // by the fragment, then passes the privacy action to the view model.
                globalAnalyticsReporter().trackEvent(TrackingEvent.Membership.PrivacyOpened(AnalyticsScreen.RenewMembership))
                fragment.viewModel.onPrivacyOpenedAction()
            }
            6 -> {
                val fragment = target as CustomDnsFragment
                val model = fragment.viewModel
                // The destination pairs the primary DNS from view state with the secondary DNS
                // text currently shown in the view's subtitle.
                val subtitle = fragment.secondaryDnsView.subtitle
                model.navigate(
                    DnsConfigurationsDestination.EditSecondaryDns(
                        (model.currentViewState() as CustomDnsViewState).primaryDns,
                        subtitle
                    )
                )
            }
            else -> MotionSettingsCard.onSettingsClick((target as MotionSettingsCard))
        }
    }
}
