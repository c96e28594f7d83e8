/*
 * Shows the gateway switching screen as a view-state fragment. Its two buttons forward to
 * SwitchGatewayViewModel. What the view model emits comes back through renderViewState, which
 * toggles the progress spinner and the status label, and through renderDialog, which shows a
 * confirmation dialog for the AreYouSure command. Enter and exit transitions come from one
 * EntanglementAnimator set up with five view ids of this layout.
 */
package com.galdenix.node.onboarding.ui.switchgateway

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import colors.ColorResolver
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.galdenix.common.ui.core.widgets.EntanglementAnimator.AnimationConfig
import com.galdenix.node.onboarding.presentation.switchgateway.SwitchGatewayViewModel
import commands.SwitchGatewayDialogCommand
import dialogs.AlertDialogs
import fragments.BaseViewStateFragment
import navigation.DestinationMapper
import presentation.DialogCommand
import resources.R
import views.ViewUtils
import viewstate.PodSwitchViewState

internal class SwitchGatewayFragment :
    BaseViewStateFragment<PodSwitchViewState, SwitchGatewayViewModel>() {

    override lateinit var destinationMapper: DestinationMapper

    override val layout = R.layout.fragment_switch_gateway

    override val showContentBehindStatusBar = true

    override val viewModel: SwitchGatewayViewModel by viewModels()

    /**
     * Built lazily on the first transition and reused afterwards; the two numbers given for each
     * view are passed to AnimationConfig as they stand.
     */
    private val animator by lazy {
        EntanglementAnimator()
                .configure(
                    AnimationConfig(R.id.switch_gateway_header_view, 500, 0),
                    AnimationConfig(R.id.switch_gateway_image_view, 500, 300),
                    AnimationConfig(R.id.switch_gateway_pod_status_label, 300, 200),
                    AnimationConfig(R.id.switch_gateway_ready_action, 300, 200),
                    AnimationConfig(R.id.switch_gateway_cancel_action, 300, 200)
                )
    }

    /**
     * requireView throws if the fragment has no view yet, so this relies on the view existing when
     * the transition animator is requested.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        return animator.createAnimator(nextAnim, requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cancel button calls onContinueClicked and the ready button starts the switch;
        // neither handler uses the clicked view argument.
        requireView().findViewById<Button>(R.id.switch_gateway_cancel_action).setOnClickListener { onCancelClicked(it) }
        requireView().findViewById<Button>(R.id.switch_gateway_ready_action).setOnClickListener { onReadyClicked(it) }
    }

    /**
     * Only the AreYouSure command is handled here; every other command falls back to the base
     * fragment.
     */
    override fun renderDialog(dialogCommand: DialogCommand) {
        when (dialogCommand) {
            SwitchGatewayDialogCommand.AreYouSure -> showAreYouSureDialog()
            else -> super.renderDialog(dialogCommand)
        }
    }

    private fun onCancelClicked(view: View) {
        viewModel.onContinueClicked()
    }

    private fun onReadyClicked(view: View) {
        viewModel.startSwitching()
    }

    /**
     * Confirming calls onScreenStarted on the view model; the negative button gets no click
     * handler here.
     */
    private fun showAreYouSureDialog() {
        AlertDialogs.showAlertDialog(
            context = this,
            title = R.string.switch_gateway_are_your_sure_dialog_title,
            message = R.string.switch_gateway_are_your_sure_dialog_message,
            positiveButton = R.string.switch_gateway_are_your_sure_dialog_positive_button,
            positiveClick = { viewModel.onScreenStarted() },
            negativeButton = R.string.switch_gateway_are_your_sure_dialog_negative_button
        )
    }

    override fun renderViewState(viewState: PodSwitchViewState) {
        super.renderViewState(viewState)

        renderPodStatus(viewState)
    }

    private fun renderPodStatus(viewState: PodSwitchViewState) {
        // The spinner is shown only while showProgress is set.
        val spinner: View = requireView().findViewById(R.id.switch_gateway_progress_bar)
        spinner.visibility = if (viewState.showProgress) View.VISIBLE else View.GONE

        val label: TextView = requireView().findViewById(R.id.switch_gateway_pod_status_label)
        // Progress takes precedence over connected when both flags are set; with neither flag set,
        // the label is hidden.
        when {
            viewState.showProgress -> {
                label.isVisible = viewState.showProgress
                label.setText(R.string.switch_gateway_pod_waiting_text)
                label.setTextColor(ColorResolver.resolve(label, R.color.secondary))
            }
            viewState.showConnected -> {
                label.isVisible = viewState.showConnected
                label.setText(R.string.switch_gateway_pod_status_switched)
                label.setTextColor(ColorResolver.resolve(label, R.color.good))
                // This runs on every render that reaches the connected branch, so each such view
                // state asks the view model for another reset.
                viewModel.scheduleStateReset()
            }
            else -> ViewUtils.gone(label)
        }

    }
}
