/*
 * Builds a home-screen card around a live-motion card and renders SenseHomeViewModelState from its
 * view model, applying only the basicMode flag. In basic mode the live-motion container intercepts
 * touches and is drawn at half opacity, a tap on it navigates to advanced settings, and the
 * header's settings button is disabled. All navigation ends in the public onNavigationCommand
 * callback, either directly from the header or through navigate, while dialog commands are
 * discarded. Event listeners passed in are handed straight to the inner live-motion card.
 */
package com.galdenix.residential.ui.home.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import com.galdenix.common.ui.core.widgets.staggeredviewgroup.StaggeredLinearLayout
import com.galdenix.common.ui.view.InterceptTouchLinearLayout
import com.galdenix.common.ui.widget.HomeSectionHeaderView
import com.galdenix.residential.presentation.home.SenseHomeViewModel
import com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard
import com.zenlafen.plume.iguana.R
import dj0.SenseHomeViewModelState
import fn0.initializeView
import fo.DialogCommand
import ko.PresentationDestination
import kp.DestinationCommandHandler
import app.events.EventListener
import nq0.GestureListener
import app.clicklisteners.NavigableComponentScope
import q7.inflateLayout

class SenseHomeCardView(context: Context) :
    NavigableComponentScope<SenseHomeViewModelState, SenseHomeViewModel>(context, null, R.attr.baseCardViewStyle),
    DestinationCommandHandler {

    override val viewModel by viewModels<SenseHomeViewModel>()
    var onNavigationCommand: (PresentationDestination) -> Unit = {}
    var onEndAnimation: () -> Unit = {}
    private val rootView by lazy { findViewById<StaggeredLinearLayout>(R.id.rootView) }
    private val liveMotionCard by lazy { findViewById<LiveMotionCard>(R.id.liveMotionCard) }
    private val headerView by lazy { findViewById<HomeSectionHeaderView>(R.id.headerView) }
    private val liveMotionCardContainer by lazy {
        findViewById<InterceptTouchLinearLayout>(
            R.id.liveMotionCardContainer
        )
    }

    private val gestureDetector: GestureDetector

    init {
        initializeView(this)
        // Must run before any lazy view property is read, since each of them finds its view in
        // this inflated layout.
        inflateLayout(R.layout.cardview_sense, true)
        liveMotionCard.cardElevation = 0f
        liveMotionCard.setBackgroundResource(R.drawable.rounded_corners_grey_border_white_background)
        setCardListener(this)
        viewModel.onViewCreated()
        gestureDetector = GestureDetector(
            context,
            GestureListener(tap = {})
        )
        // Calls the callback directly instead of through navigate; both paths reach the same
        // onNavigationCommand, which is a no-op until a host assigns it.
        headerView.setOnSettingsClickListener {
            onNavigationCommand.invoke(AdvancedSettingsDestination)
        }
        rootView.setOnLastChildViewAnimationEnded {
            onEndAnimation.invoke()
        }
    }

    // Observes touches for the gesture detector without consuming them.
    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return false
    }

    override fun render(viewState: SenseHomeViewModelState) {
        setBasicModeOverlay(viewState.basicMode)
    }

    private fun setBasicModeOverlay(basicMode: Boolean) {
        liveMotionCardContainer.let { container ->
            container.setShouldInterceptTouch(basicMode)
            container.alpha = (if (basicMode) 0.5f else 1.0f)
            // Replaced on each render with that render's flag captured; outside basic mode a tap
            // on the container does nothing.
            container.setOnClickListener {
                if (basicMode) {
                    navigate(AdvancedSettingsDestination)
                }
            }
            // Kept in step with the overlay so the header cannot open settings while the container
            // is dimmed.
            headerView.setSettingsDisabled(basicMode)
        }
    }

    /**
     * Dialog commands are ignored; this card forwards only navigation.
     */
    override fun handleDialogCommand(dialogCommand: DialogCommand) = Unit

    override fun navigate(presentationDestination: PresentationDestination) {
        onNavigationCommand.invoke(presentationDestination)
    }

    fun setEventListener(listener: EventListener) {
        // The listener goes to the inner live-motion card, not to this card's own setCardListener
        // registration made in init.
        liveMotionCard.setCardListener(listener)
    }

}
