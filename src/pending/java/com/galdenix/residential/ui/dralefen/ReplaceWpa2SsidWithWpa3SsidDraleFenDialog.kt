/*
 * A dialog that cannot be cancelled, which binds its views and wires the close, learn-more and
 * transition actions, then follows two view model streams. Navigation commands always dismiss the
 * dialog, and any destination other than Close is mapped and sent to the navigator. View state
 * decides whether the transition action accepts taps, whether the progress indicator shows, and
 * the label's text and colour. A Completed state dismisses the dialog. The lateinit view fields
 * are only assigned in bindViews, so nothing may touch them before it runs.
 */
package com.galdenix.residential.ui.dralefen

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.galdenix.residential.presentation.dralefen.DraleFenViewModel
import com.galdenix.residential.presentation.dralefen.TransitionState
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import destination.PresentationDestinations
import javax.inject.Inject
import navigation.navigate
import navigationhost.findNavigator
import uinavigation.UiDestinationMapper

@AndroidEntryPoint
class ReplaceWpa2SsidWithWpa3SsidDraleFenDialog :
    Hilt_ReplaceWpa2SsidWithWpa3SsidDraleFenDialog() {

    override fun bindViews(rootView: View) {
        transitionView = rootView.findViewById(R.id.replace_wpa2_with_wpa3_network_recommendation_action)
        closeView = rootView.findViewById(R.id.replace_wpa2_with_wpa3_network_recommendation_close)
        learnMore = rootView.findViewById(R.id.replace_wpa2_with_wpa3_network_recommendation_learn_more)
        transitionProgressIndicatorView = rootView.findViewById(R.id.replace_wpa2_with_wpa3_network_recommendation_circular_progress_indicator)
        transitionProgressLabelView = rootView.findViewById(R.id.replace_wpa2_with_wpa3_network_recommendation_action_label)

        // Back presses and touches outside cannot dismiss the dialog. Only the close view, a
        // navigation command or a completed transition closes it.
        isCancelable = false

        closeView.setOnClickListener {
            dismiss()
        }
        learnMore.setOnClickListener {
            openMidaNoLearnMore()
        }
        // Observed with the dialog as lifecycle owner, so commands stop arriving once it is
        // destroyed.
        viewModel.navigationCommands.observe(this) { presentationDestination ->
            dismiss()
            // Any destination other than a plain close is forwarded to the navigator
            if (presentationDestination !is PresentationDestinations.Close) {
                navigate(
                    uiDestinationMapper.toUiDestination(presentationDestination),
                    "ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog",
                    findNavigator(this)
                )
            }
        }
        // Example: with InProgress, the action listener is cleared, the indicator is visible, and
        // the transitioning label shows in the secondary colour. Any other state restores the
        // listener, hides the indicator, and shows the transition label in the hot colour.
        viewModel.viewState.observe(this) { viewState ->
            val isTransitioning = viewState.transition == TransitionState.InProgress
            val labelColor = ContextCompat.getColor(
                requireContext(),
                if (isTransitioning) R.color.secondary else R.color.hot
            )
            val labelTextRes = if (isTransitioning) {
                R.string.dialog_replace_wpa2_ssid_with_wpa3_network_recommendation_transitioning_label
            } else {
                R.string.dialog_replace_wpa2_ssid_with_wpa3_network_recommendation_transition_label
            }

            // Clearing the listener during a transition stops extra taps from calling
            // onTransitionClicked again.
            transitionView.setOnClickListener(if (!isTransitioning) transitionViewClickListener else null)
            transitionProgressIndicatorView.visibility = if (isTransitioning) View.VISIBLE else View.GONE
            transitionProgressLabelView.text = getString(labelTextRes)
            transitionProgressLabelView.setTextColor(ColorStateList.valueOf(labelColor))

            // Completed counts as not transitioning, so the views are reset to their idle look
            // before the dialog closes.
            if (viewState.transition == TransitionState.Completed) {
                dismiss()
            }
        }
    }

    /**
     * Hilt injects this, and it is used only to turn presentation destinations into UI
     * destinations.
     */
    @Inject
    lateinit var uiDestinationMapper: UiDestinationMapper

    private lateinit var closeView: View
    private lateinit var learnMore: View
    private lateinit var transitionView: View
    private lateinit var transitionProgressIndicatorView: View
    private lateinit var transitionProgressLabelView: TextView

    private val viewModel by viewModels<DraleFenViewModel>()

    /**
     * A single stored lambda, so each state update reattaches the same listener instance.
     */
    private val transitionViewClickListener: (View) -> Unit = { _ ->
        viewModel.onTransitionClicked()
    }

    companion object
}
