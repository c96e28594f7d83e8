/*
 * Runs the motion screen. It wires its cards to this fragment as their event listener, turns card
 * events into navigation or a dialog, and mirrors view-model state on the sense card container.
 * renderViewState sets touch interception and dimming from the state. When scrollOnLoad is set, it
 * schedules handleScrollToPosition, which reads the position from the navigation arguments. The
 * view getters call requireView, so they work only while the fragment has a view.
 */
package com.galdenix.residential.ui.motion

import alertstate.ShowAlertStateEvent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.l_2
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.view.InterceptTouchLinearLayout
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.residential.presentation.membership.MembershipRenewalViewModel
import com.galdenix.residential.presentation.sense.MotionViewModel
import com.galdenix.residential.ui.motion.model.LiveMotionScreenPositionUiModel
import com.galdenix.residential.ui.motion.summary.MotionDetectionDevicesSummaryCard
import com.galdenix.wifi.ui.meldaro.MotionAlertsStateCard
import com.galdenix.wifi.ui.meldaro.legend.MotionEventLegendCard
import com.galdenix.wifi.ui.meldaro.settings.MotionSettingsCard
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import destinations.LogDestination
import devicesummary.InfoDialogEvent
import devicesummary.OpenOverviewEvent
import dialogs.DialogHelper
import events.Event
import events.EventListener
import javax.inject.Inject
import mappers.MotionDestinationMapper
import motionevents.MotionEvent
import motionscreen.MotionScreenArgs
import motionscreen.ScrollToTodayRunnable
import navigation.findBottomNavigationOwner
import sensesettings.SenseSettingsEvent
import app.stationary.event.AssignStationaryDevicesCardEvent
import viewstate.MotionViewState

@AndroidEntryPoint
class MotionFragment : Hilt_MotionFragment(), EventListener {

    @Inject
    override lateinit var destinationMapper: MotionDestinationMapper

    override val layoutId: Int
        get() = R.layout.fragment_motion

    override val isAppBarEnabled: Boolean
        get() = true

    override val viewModel: MotionViewModel by viewModels()

    private val membershipRenewalViewModel: MembershipRenewalViewModel by activityViewModels()

    /**
     * The arguments are read on first access, and handleScrollToPosition is their only reader
     * here.
     */
    private val navArgs: MotionScreenArgs by navArgs()

    override fun renderViewState(viewState: MotionViewState) {
        // Interception and alpha both follow interceptTouch. For example, true makes the container
        // intercept touches and drops alpha to 0.5, and false restores full opacity.
        senseCardContainer.setShouldInterceptTouch(viewState.interceptTouch)
        senseCardContainer.alpha = if (viewState.interceptTouch) 0.5f else 1.0f
        // Every render that carries scrollOnLoad = true schedules another scroll, so repeated
        // renders of such a state each queue one.
        if (viewState.scrollOnLoad) {
            // Give the cards time to lay out before scrolling
            l_2.e(this, 1500L) {
                handleScrollToPosition()
            }
        }
    }

    override fun onEvent(event: Event) {
        // There is no else branch, so events that match none of these cases are ignored.
        when (event) {
            OpenOverviewEvent -> viewModel.navigate(LogDestination.Overview)
            InfoDialogEvent -> {
                DialogHelper.show(
                    this,
                    title = R.string.motion_detection_devices_summary_info_dialog_title,
                    message = R.string.motion_detection_devices_summary_info_dialog_description,
                    positiveButton = R.string.ok
                )
            }
            ShowAlertStateEvent -> {
                // The alert card is enabled through the card's own view model, not through this
                // fragment's view model.
                requireView().findViewById<MotionAlertsStateCard>(R.id.motion_alert_state_card)
                    .viewModel.setEnabled(true)
            }
            is AssignStationaryDevicesCardEvent -> {
                viewModel.navigate(LogDestination.Device(event.macAddress))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The app bar's navigation button goes back through the view model rather than popping the
        // back stack here.
        requireView().findViewById<com.galdenix.common.ui.widget.CollapsingAppBar>(R.id.motion_fragment_collapsing_app_bar).setNavigationOnClickListener {
            viewModel.navigateBack()
        }

        requireView().findViewById<MotionEventLegendCard>(R.id.wifi_motion_event_legend_card).setCardListener(this)
        requireView().findViewById<AssignStationaryDevicesCard>(R.id.assign_stationary_devices_card).setCardListener(this)
        requireView().findViewById<MotionDetectionDevicesSummaryCard>(R.id.motion_detection_devices_summary_card).setCardListener(this)

        // Inside this block, `this` is the card, so the fragment is passed explicitly as the
        // listener.
        with(requireView().findViewById<MotionSettingsCard>(R.id.motion_settings_card)) {
            setCardListener(this@MotionFragment)
            // On this screen the settings card shows pet settings and hides sense detection.
            setPetsSettingsVisible(true)
            setSenseDetectionVisible(false)
        }

        senseCardContainer.setOnClickListener { viewModel.navigate(LogDestination.Sense) }
    }

    // Scrolls to the section requested by the navigation arguments
    private fun handleScrollToPosition() {
        // None leaves the scroll position unchanged.
        when (navArgs.position) {
            LiveMotionScreenPositionUiModel.Today -> senseNestedScrollView.post(
                ScrollToTodayRunnable(this)
            )

            LiveMotionScreenPositionUiModel.SevenDays -> senseNestedScrollView.post { }
            LiveMotionScreenPositionUiModel.None -> {}
        }
    }

    /**
     * Both getters run findViewById on every access instead of caching. requireView throws
     * IllegalStateException when they are used before the view exists or after it is destroyed.
     */
    val senseCardContainer: InterceptTouchLinearLayout get() = requireView().findViewById<InterceptTouchLinearLayout>(R.id.sense_card_container)
    val senseNestedScrollView: NestedScrollView get() = requireView().findViewById<NestedScrollView>(R.id.sense_nested_scroll_view)

    override fun setupBottomNavigation() {
        super.setupBottomNavigation()
        // This runs after the base setup, so the bottom navigation ends up cleared on this screen.
        findBottomNavigationOwner().clearBottomNavigation()
    }

    override fun handleMotionEvent(event: MotionEvent) {
        // Only SenseSettingsEvent is handled, and any other motion event falls through without
        // effect.
        when (event) {
            SenseSettingsEvent -> {
                viewModel.navigate(LogDestination.Sense)
            }
        }
    }
}
