/*
 * Shows a blurred loading dialog whose progress bar fills over a duration derived from the
 * add-nodes context, then closes itself. onCreateDialog reads the navigation arguments and swaps
 * in a bundle that carries the base dialog's layout and padding settings. setupView then uses that
 * context to size the bar and start the injected countdown timer. When the countdown finishes, the
 * bar animates to full and the dialog dismisses. onDestroyView cancels the timer.
 */
package com.galdenix.node.onboarding.ui.addnodes

import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import addnodes.WaitingForLteArgs
import androidx.core.animation.doOnEnd
import androidx.navigation.fragment.navArgs
import com.galdenix.common.timer.TickInterval
import com.galdenix.common.ui.core.dialog.BlurredDialogBase
import com.zenlafen.plume.iguana.R
import javax.inject.Inject
import timer.TimeoutTimer
import usecase.LteProgressTimeProvider

class WaitingForLteConfigurationDialog : Hilt_WaitingForLteConfigurationDialog() {

    @Inject
    lateinit var timeoutTimer: TimeoutTimer
    @Inject
    lateinit var determineWaitingForLteProgressTime: LteProgressTimeProvider

    private val safeArgs: WaitingForLteArgs by navArgs()
    private lateinit var progressBar: ProgressBar
    /**
     * Set in onCreateDialog and read in setupView, so setupView depends on onCreateDialog having
     * run first.
     */
    private lateinit var addNodesContext: AddNodesContextUiModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read the navigation args before arguments is replaced below; the new bundle keeps them,
        // so a dialog restored after a rotation reads them again.
        addNodesContext = safeArgs.addNodesContext
        // The base-dialog keys are built first and the original arguments are copied on top, so on
        // a key clash the original value wins.
        arguments = BlurredDialogBase.createArguments(
            requestCode = "WAITING_FOR_LTE_CONFIGURATION_REQUEST_CODE",
            mainLayoutId = R.layout.dialog_base_message_loading_detailed,
            horizontalPadding = R.dimen.default_message_dialog_horizontal_padding,
            verticalPadding = R.dimen.default_message_dialog_vertical_padding
        ).apply { putAll(requireArguments()) }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun setupView(rootView: View) {
        progressBar = rootView.findViewById(R.id.activeProgress)
        rootView.findViewById<TextView>(R.id.base_message_loading_detailed_title).text =
            getString(R.string.lte_capability_check_dialog_title)
        rootView.findViewById<TextView>(R.id.base_message_loading_detailed_subtitle).text =
            getString(R.string.lte_capability_check_dialog_subtitle)
        // The bar's max is the total time in milliseconds and each tick sets progress to the
        // elapsed time; for example, with a max of 30000 and 12000 ms left, progress becomes
        // 18000.
        determineWaitingForLteProgressTime.getLoadingMaxTimeMillis(addNodesContext).let { maxLoadingTimeMillis ->
            progressBar.max = maxLoadingTimeMillis
            timeoutTimer.start(
                countdownTime = maxLoadingTimeMillis,
                interval = TickInterval.TICK_FREQUENCY_HIGH,
                onTick = { millisUntilFinished ->
                    progressBar.progress = maxLoadingTimeMillis - millisUntilFinished.toInt()
                },
                onFinish = {
                    // Animates the remaining progress to full before closing
                    ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, maxLoadingTimeMillis).apply {
                        duration = 400L
                        setAutoCancel(true)
                        interpolator = AccelerateInterpolator()
                        start()
                        // Dismissal waits for the fill animation to end, so the user sees a full
                        // bar before the dialog closes.
                        doOnEnd { dismiss() }
                    }
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Touching outside the dialog does not close it, so it stays until the countdown ends.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Stops the countdown so no further ticks update the progress bar once the view is
        // destroyed.
        timeoutTimer.cancel()
        super.onDestroyView()
    }
}
