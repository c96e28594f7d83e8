/*
 * Shows a promo video for buying pods in a web view, driven by the view model's view state.
 * onViewCreated sets up the web view and the button listeners once. After that, each
 * renderViewState call shows or hides the progress bar and placeholder from isVideoVisible and
 * hides the setup button when continuing is not allowed. It also loads the video URL only when it
 * differs from the web view's current URL, playing a fade-in-then-rotate animation on the topology
 * image meanwhile. When a page finishes loading, the view model is told through dismissVideo.
 * Message-dialog commands are shown here, and every other command goes to the base class.
 */
package com.galdenix.residential.ui.buypod

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import buypodnavigation.BuyPodDestinationMapper
import buypodstate.BuyPodPromoVideoViewState
import com.google.android.material.button.MaterialButton
import com.galdenix.common.ui.webview.PlumeWebView
import com.galdenix.residential.R
import com.galdenix.residential.presentation.buypod.model.BuyPodPromoVideoViewModel
import com.galdenix.residential.ui.base.BaseDestination
import com.galdenix.residential.ui.base.BaseFragment
import commondialog.CommonDialogCommand
import dagger.hilt.android.AndroidEntryPoint
import dialogutils.showMessageDialog
import javax.inject.Inject
import presentationcore.DialogCommand
import viewutils.ViewUtils

@AndroidEntryPoint
class BuyPodPromoVideoFragment :
    BaseFragment<BuyPodPromoVideoViewState, BaseDestination, BuyPodDestinationMapper, BuyPodPromoVideoViewModel>() {

    override val layout: Int = R.layout.fragment_buy_pod_promo_video

    override val viewModel: BuyPodPromoVideoViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: BuyPodDestinationMapper

    /**
     * Looked up on every access, like the getters below, so they follow the current view.
     */
    private val progressBar: ProgressBar
        get() = requireView().findViewById<ProgressBar>(R.id.buy_pod_video_progress_bar)

    private val placeHolder: FrameLayout
        get() = requireView().findViewById<FrameLayout>(R.id.marketing_video_view)

    private fun getCallUsButton(): MaterialButton {
        return requireView().findViewById(R.id.call_us_button)
    }

    private fun getHomeTopologyView(): ImageView {
        return requireView().findViewById(R.id.LinearLayout_homeTopology)
    }

    private fun getSetupPodsButton(): MaterialButton {
        return requireView().findViewById(R.id.setup_pods_button)
    }

    private fun getWebView(): PlumeWebView {
        return requireView().findViewById(R.id.buy_pod_web_view)
    }

    override fun renderViewState(viewState: BuyPodPromoVideoViewState) {
        super.renderViewState(viewState)
        ViewUtils.setVisible(progressBar, viewState.isVideoVisible)
        ViewUtils.setVisible(placeHolder, viewState.isVideoVisible)
        // The button is only ever hidden here and never shown again, so once a state with
        // canContinue false arrives, a later state with canContinue true leaves it gone.
        if (!viewState.canContinue) {
            ViewUtils.gone(getSetupPodsButton())
        }
        // Only reload when the URL changed, replaying the intro animation meanwhile
        if (viewState.videoUrl != getWebView().url) {
            // The animation starts before loadUrl so the topology image is already animating while
            // the page loads.
            startStarfieldAnimation()
            getWebView().loadUrl(viewState.videoUrl)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        setClickListeners()
    }

    override fun renderDialog(dialogCommand: DialogCommand) {
        if (dialogCommand is CommonDialogCommand.ShowMessageDialog) {
            showMessageDialog(requireContext(), dialogCommand.message)
        } else {
            super.renderDialog(dialogCommand)
        }
    }

    private fun setClickListeners() {
        getCallUsButton().setOnClickListener {
            viewModel.closeVideo()
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; closeVideo runs first, before the activity is launched.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${viewModel.viewState.value?.supportPhoneNumber}")))
        }
        getSetupPodsButton().setOnClickListener {
            viewModel.onContinueClicked()
        }
    }

    private fun setupWebView() {
        // JavaScript plus autoplay without a user gesture lets the embedded video start on its own
        // once the page loads.
        getWebView().settings.javaScriptEnabled = true
        getWebView().settings.mediaPlaybackRequiresUserGesture = false
        getWebView().setLayerType(View.LAYER_TYPE_NONE, null)
        // Fires after each load started in renderViewState, letting the view model update the
        // visibility flags it publishes.
        getWebView().setOnPageFinished {
            viewModel.dismissVideo()
        }
    }

    private fun startStarfieldAnimation() {
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.starfield_fade_in)
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation) {
                // Keep the topology image rotating once it has faded in
                getHomeTopologyView().startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate))
            }
        })
        // The fade-in is started first and the image is then made visible, so the animation drives
        // how it appears.
        getHomeTopologyView().startAnimation(fadeIn)
        ViewUtils.visible(getHomeTopologyView())
    }
}
