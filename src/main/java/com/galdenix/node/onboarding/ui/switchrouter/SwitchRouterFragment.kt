/*
 * Drives the onboarding step that switches router mode, as a Hilt-injected fragment backed by
 * SwitchRouterViewModel. On each view state it shows a progress bar and a waiting label while
 * waiting for the pod. Once the mode is enabled it shows a success label and asks the view model
 * to schedule a state reset. Dialog commands from the view model open two confirmation dialogs
 * whose positive buttons call back into the view model. The two buttons forward their clicks to
 * the view model, and entry animations come from a staggered animator spec list.
 */
package com.galdenix.node.onboarding.ui.switchrouter

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import colorextensions.safeColor
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.galdenix.node.onboarding.presentation.switchrouter.SwitchRouterViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialogcommand.SwitchRouterDialogCommand
import dialogs.showAlertDialog
import fragment.BaseFragment
import javax.inject.Inject
import navigation.DestinationMapper
import presentation.DialogCommand
import resources.R
import viewextensions.gone
import viewstate.SwitchRouterViewState

@AndroidEntryPoint
class SwitchRouterFragment : BaseFragment<SwitchRouterViewState, SwitchRouterViewModel>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layout: Int = R.layout.fragment_switch_router

    override val showContentBehindStatusBar: Boolean = true

    override val viewModel: SwitchRouterViewModel by viewModels()

    /**
     * Lazy, so one animator is built per fragment instance on first use. The header starts at
     * once, the buttons after 200 and the image after 300, and the buttons run shorter (300 versus
     * 500).
     */
    private val animationHelper by lazy {
        EntanglementAnimator().addAll(
            EntanglementAnimator.AnimationSpec(
                id = R.id.switch_router_header_view,
                duration = 500,
                startDelay = 0
            ),
            EntanglementAnimator.AnimationSpec(
                id = R.id.switch_router_image_view,
                startDelay = 300,
                duration = 500
            ),
            EntanglementAnimator.AnimationSpec(
                id = R.id.switch_router_ready_button,
                startDelay = 200,
                duration = 300
            ),
            EntanglementAnimator.AnimationSpec(
                id = R.id.switch_router_cancel_button,
                startDelay = 200,
                duration = 300
            )
        )
    }

    /**
     * These getters look up the view through requireView on every access, so they throw if read
     * before the view is created or after it is destroyed.
     */
    private val cancelButton: Button
        get() = requireView().findViewById(R.id.switch_router_cancel_button)

    private val progressBar: View
        get() = requireView().findViewById(R.id.switch_router_progress_bar)

    private val podStatusLabel: TextView
        get() = requireView().findViewById(R.id.switch_router_pod_status_label)

    private val readyButton: Button
        get() = requireView().findViewById(R.id.switch_router_ready_button)

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        val anim = animationHelper
        return anim.createAnimator(nextAnim, requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached on each view creation because the getters resolve against the
        // current view, so a recreated view needs them bound again.
        setUpClickListeners()
    }

    override fun renderDialog(dialogCommand: DialogCommand) {
        // Any command other than these two falls through to the base fragment's handling.
        when (dialogCommand) {
            SwitchRouterDialogCommand.LocalIpChangedDialogCommand -> showLocalIpChangeDialog()
            SwitchRouterDialogCommand.AreYouSureDialogCommand -> showAreYouSureDialog()
            else -> super.renderDialog(dialogCommand)
        }
    }

    private fun showLocalIpChangeDialog() {
        showAlertDialog(
            titleResId = R.string.switch_router_local_ip_address_change_dialog_title,
            messageResId = R.string.switch_router_local_ip_address_change_dialog_message,
            positiveButtonResId = R.string.switch_router_local_ip_address_change_dialog_positive_button,
            onPositiveButtonClick = { viewModel.startSwitching() },
            negativeButtonResId = R.string.switch_router_local_ip_address_change_dialog_negative_button
        )
    }

    private fun showAreYouSureDialog() {
        showAlertDialog(
            titleResId = R.string.switch_router_are_your_sure_dialog_title,
            messageResId = R.string.switch_router_are_your_sure_dialog_message,
            positiveButtonResId = R.string.switch_router_are_your_sure_dialog_positive_button,
            onPositiveButtonClick = { viewModel.onScreenStarted() },
            negativeButtonResId = R.string.switch_router_are_your_sure_dialog_negative_button
        )
    }

    /**
     * Waiting is checked first, so a state with both flags set shows the waiting text; with
     * neither flag set the label is hidden.
     */
    private fun renderPodStatus(podStatus: SwitchRouterViewState) {
        // The progress bar follows only the waiting flag, independent of which label branch runs.
        progressBar.isVisible = podStatus.isWaitingForPod
        podStatusLabel.apply {
            when {
                podStatus.isWaitingForPod -> {
                    isVisible = podStatus.isWaitingForPod
                    setText(R.string.switch_router_pod_waiting_text)
                    setTextColor(safeColor(R.color.secondary))
                }

                podStatus.isBradeViaEnabled -> {
                    isVisible = podStatus.isBradeViaEnabled
                    setText(R.string.switch_router_mode_enabled)
                    setTextColor(safeColor(R.color.good))
                    // This runs on every render that reaches this branch; two consecutive enabled
                    // states request the reset twice.
                    viewModel.scheduleStateReset()
                }

                else -> gone()
            }
        }
    }

    override fun renderViewState(viewState: SwitchRouterViewState) {
        // Base rendering runs before the pod status is applied.
        super.renderViewState(viewState)
        renderPodStatus(viewState)
    }

    private fun setUpClickListeners() {
        cancelButton.setOnClickListener(::onCancelButtonClicked)
        readyButton.setOnClickListener(::onReadyButtonClicked)
    }

    /**
     * Cancel forwards to onContinueClicked, and the ready button below forwards to onRetryClicked.
     */
    private fun onCancelButtonClicked(view: View) {
        viewModel.onContinueClicked()
    }

    private fun onReadyButtonClicked(view: View) {
        viewModel.onRetryClicked()
    }
}
