/*
 * Builds a home-screen card that inflates the network-control layout, gives itself card margins,
 * and renders NetworkControlSnapshot states from its view model. When basicMode is set, render
 * dims the content, shows an overlay whose tap sends the host to the advanced-settings
 * destination, and disables the header's settings button; networkAccessVisible shows or hides the
 * timeout card. The host supplies the navigation callback through setupCardView, and until then
 * header and overlay taps reach a no-op. onEndAnimation fires when the staggered container's last
 * child finishes animating.
 */
package com.galdenix.residential.ui.home.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.galdenix.common.ui.core.widgets.staggeredviewgroup.StaggeredLinearLayout
import com.galdenix.common.ui.widget.HomeSectionHeaderView
import com.galdenix.residential.presentation.home.networkcontrol.NetworkControlViewModel
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel
import com.galdenix.wifi.ui.timeout.TimeoutCardView
import com.zenlafen.plume.iguana.R
import d0.inflate
import jj0.NetworkControlSnapshot
import ko.PresentationDestination
import nq0.GestureListener
import app.clicklisteners.ComponentScope

class NetworkControlHomeCardView(context: Context) :
    ComponentScope<NetworkControlSnapshot, NetworkControlViewModel>(context, null, R.attr.baseCardViewStyle) {

    override val viewModel by viewModels<NetworkControlViewModel>()

    /**
     * These views are looked up lazily because they exist only after the layout is inflated in
     * init, which must happen before their first use.
     */
    private val contentContainerView by lazy {
        findViewById<StaggeredLinearLayout>(R.id.networkControlContainer)
    }
    private val basicModeOverLay by lazy {
        findViewById<View>(R.id.basicModeOverlay)
    }
    private val timeoutCardView by lazy {
        findViewById<TimeoutCardView>(R.id.networkAccessTimeoutCardViewNetworkControl)
    }
    private val headerView by lazy { findViewById<HomeSectionHeaderView>(R.id.headerView) }
    private val layoutHorizontalMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.card_horizontal_margin)
    }
    private val layoutMarginTop by lazy {
        resources.getDimensionPixelSize(R.dimen.card_horizontal_margin)
    }

    /**
     * Private no-op default, replaced only by setupCardView; listeners read it when tapped, so
     * those registered in init see the replacement.
     */
    private var onNavigationCommand: (PresentationDestination) -> Unit = {}
    var onEndAnimation: () -> Unit = {}

    private val gestureDetector: GestureDetector

    init {
        inflate(R.layout.cardview_network_constrol, true)
        // Overwrites any existing layout params, so the card fills its parent's width, wraps its
        // height, and gets the card margins on top and both sides.
        layoutParams = (FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )).apply {
            topMargin = layoutMarginTop
            marginStart = layoutHorizontalMargin
            marginEnd = layoutHorizontalMargin
        }
        timeoutCardView.cardElevation = 0f
        // The timeout card loses its elevation and uses the rounded-corner background, so it sits
        // flat inside this card.
        timeoutCardView.setOverrideBackgroundDrawableIfNeeded {
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.rounded_corners_card_background,
                context.theme
            )
        }

        viewModel.onFragmentViewCreated()
        gestureDetector = GestureDetector(
            context,
            GestureListener(tap = {})
        )
        headerView.setOnSettingsClickListener {
            onNavigationCommand.invoke(AdvancedSettingsDestination)
        }
        contentContainerView.setOnLastChildViewAnimationEnded {
            onEndAnimation.invoke()
        }
    }

    // Observes touches for the gesture detector without consuming them.
    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return false
    }

    override fun render(viewState: NetworkControlSnapshot) {
        basicModeOverLay.run {
            val overLayVisible = viewState.basicMode
            // Content is drawn at half opacity in basic mode (alpha 0.5) and fully opaque
            // otherwise (alpha 1.0).
            contentContainerView.alpha = if (overLayVisible) 0.5f else 1.0f
            visibility = if (overLayVisible) View.VISIBLE else View.GONE
            // The listener is replaced on each render and captures that render's flag; while the
            // overlay is GONE it takes no taps, and the check keeps a stale listener from
            // navigating.
            setOnClickListener {
                if (overLayVisible) {
                    onNavigationCommand.invoke(AdvancedSettingsDestination)
                }
            }
        }
        // Settings are disabled under the same condition that shows the overlay, so both entry
        // points to advanced settings follow basicMode.
        headerView.setSettingsDisabled(viewState.basicMode)
        timeoutCardView.visibility = if (viewState.networkAccessVisible) View.VISIBLE else View.GONE
    }

    fun setupCardView(
        onNavigationCommand: (PresentationDestination) -> Unit
    ) {
        this.onNavigationCommand = onNavigationCommand
        // The timeout card receives the Secure id and the same callback, so its navigation also
        // goes through the host.
        timeoutCardView.setup(NetworkAccessIdUiModel.Secure, onNavigationCommand)
    }
}
