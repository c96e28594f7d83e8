/*
 * Maps a case number to one click action on an untyped target that is stored with it. onClick
 * casts the target to the type its case expects and calls into that target's view model or
 * navigation. Cases 0 to 4 each name one target type, and any other number falls to the
 * motion-settings case. Some cases report analytics first, and two convert a UI model through a
 * mapper owned by the target.
 */
package app.ui

import android.view.View
import appanalytics.OnboardingEvent
import com.galdenix.authentication.ui.signin.SignInFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.presentation.selectnodetype.SelectNodeTypeViewModel
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexFragment
import com.galdenix.node.onboarding.ui.selectnodetype.SelectNodeTypeFragment
import com.galdenix.residential.ui.devicedetails.DeviceSignalQualityFragment
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument
import com.galdenix.residential.ui.home.widgets.HomeWidgetView
import com.galdenix.residential.ui.sense.view.SenseSettingsFragment
import beldavex.BeldaVexDestination
import torrenix.TorreNixEventTypePresentationModel
import navigation.FragmentNavigation
import nodetype.SelectedNodeTypePresentationModel
import nodetypeui.SelectedNodeTypeUiModel
import securityanalytics.TorreNixAnalyticsEvent
import sense.MotionViewState

// Runs the click handler selected by invocationCaseInt on the stored target.
class ActionOnClickListener(val view: Any, val invocationCaseInt: Int) : View.OnClickListener{
    /**
     * The clicked view passed in is ignored; every case acts on the target stored at construction.
     */
    override fun onClick(view: View) {
        when(invocationCaseInt){
            0 -> {
                // If the target is not the type a case expects, the cast throws ClassCastException
                // when the click happens.
                val fragment = this.view as SignInFragment
                fragment.viewModel.onSignInClicked(fragment.emailInput.text)
            }
            1 -> {
                val fragment = this.view as BeldaVexFragment
                // The learn-more event is reported before the navigation request.
                globalAnalyticsReporter().report(OnboardingEvent.NodeOnboarding.LearnMoreClicked)
                fragment.viewModel.navigate(BeldaVexDestination.LearnMore())
            }
            2 -> {
                val fragment = this.view as SelectNodeTypeFragment
                val model: SelectNodeTypeViewModel = fragment.viewModel
                val mapper = fragment.selectedNodeTypeUiToPresentationMapper
                // The Standard UI choice is converted by the fragment's mapper and cast to the
                // presentation model the view model accepts.
                model.onNodeTypeSelected(
                    mapper.convert(SelectedNodeTypeUiModel.Standard) as SelectedNodeTypePresentationModel
                )
            }
            3 -> {
                val fragment = this.view as DeviceSignalQualityFragment
                FragmentNavigation.navController(fragment).navigateUp()
            }
            4 -> {
                val widget = this.view as HomeWidgetView
                widget.analyticsReporter.report(
                    TorreNixAnalyticsEvent.HomeWidget.OnlineProtectionClicked(
                        TorreNixAnalyticsEvent.HomeWidget.OnlineProtectionClicked.Source.Widget
                    )
                )
                widget.viewModel.onEventTypeSelected(
                    widget.torreNixEventTypeUiToPresentationMapper
                        .convert(TorreNixEventTypeNavigationArgument.OnlineProtection) as TorreNixEventTypePresentationModel
                )
            }
            else -> {
                // Any case number other than 0 to 4 lands here. The click opens motion settings
                // only when the current state, cast to MotionViewState, is enabled, and otherwise
                // does nothing.
                val fragment = this.view as SenseSettingsFragment
                if ((fragment.viewModel.currentViewState() as MotionViewState).isEnabled) {
                    fragment.viewModel.openMotionSettings()
                }
            }
        }
    }
}
