/*
 * Shows a loading dialog that the user cannot dismiss by tapping outside it while an advanced
 * Bluetooth configuration is applied, and fills a progress bar against a four-minute countdown.
 * When the dialog is created, it binds the bar, starts the injected timer and subscribes to
 * view-model commands, and only then tells the view model it is shown. Each timer tick advances
 * the bar. When the countdown ends, the bar is animated to full and the view model is told loading
 * finished. Each command posts a success or timeout bundle through notifyResult and dismisses the
 * dialog, and the dismissal is reported back to the view model.
 */
package com.galdenix.residential.ui.advancedonboarding.advancedsetup

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.galdenix.node.onboarding.presentation.bluetoothpairing.ApplyingAdvancedConfigurationViewModel
import com.galdenix.node.onboarding.presentation.bluetoothpairing.ApplyingAdvancedConfigurationDialogCommand as DialogCommand
import dagger.hilt.android.AndroidEntryPoint
import sk.BaseDialogFragment
import mapper.BluetoothPairingArgsMapper
import res.R
import timer.CountdownTimer
import timer.TickFrequency
import java.util.concurrent.TimeUnit
import javax.inject.Inject

const val BLUETOOTH_PAIRING_REQUEST_CODE = "BLUETOOTH_PAIRING_REQUEST_CODE"

/**
 * Result key: the bundle holds true when the configuration was applied and false on timeout.
 */
const val IS_BLUETOOTH_CONFIGURATION_APPLIED_SUCCESSFULLY = "CONFIGURATION_SUCCESSFULLY_APPLIED"

/**
 * Both the bar's max and the timer length come from this value: 240_000 ms becomes a max of
 * 240_000 and a 240-second countdown.
 */
private const val PROGRESS_TIME_LIMIT_IN_MILLIS = 240_000 // for 4 minutes

private const val PROGRESS_FILL_REMAINING_DURATION_MILLIS = 400L

@AndroidEntryPoint
class BluetoothPairingLoadingDialog private constructor() : Hilt_BluetoothPairingLoadingDialog() {

    @Inject
    lateinit var timeoutTimer: CountdownTimer

    @Inject
    lateinit var bluetoothPairingArgsToNodeConfigurationPresentationMapper: BluetoothPairingArgsMapper

    private val viewModel: ApplyingAdvancedConfigurationViewModel by viewModels()

    private lateinit var progressBar: ProgressBar

    /**
     * Built lazily, once per dialog instance, and reused for every success notification.
     */
    private val configurationAppliedSuccessfullyBundle: Bundle by lazy {
        bundleOf(IS_BLUETOOTH_CONFIGURATION_APPLIED_SUCCESSFULLY to true)
    }
    private val configurationTimeoutFailureBundle: Bundle by lazy {
        bundleOf(IS_BLUETOOTH_CONFIGURATION_APPLIED_SUCCESSFULLY to false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe call skips this when no dialog object exists yet.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDialogCreated(rootView: View) {
        progressBar = rootView.findViewById(R.id.activeProgress)
        setupTitle(rootView)
        startLoading()
        listenViewModelCommands()
        // Runs after the command observer is registered, so any command the view model emits in
        // response is received.
        viewModel.onDialogShown()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reported before the superclass handles the dismissal.
        viewModel.onDialogDismissed()
        super.onDismiss(dialog)
    }

    private fun listenViewModelCommands() {
        viewModel.dialogCommands().observe(this, ::observeDialogCommands)
    }

    private fun observeDialogCommands(command: DialogCommand) {
        when (command) {
            DialogCommand.ConfigurationApplied -> {
                notifyResult(configurationAppliedSuccessfullyBundle)
                dismiss()
            }
            DialogCommand.Timeout -> {
                notifyResult(configurationTimeoutFailureBundle)
                dismiss()
            }
        }
    }

    private fun setupTitle(view: View) {
        view.findViewById<TextView>(R.id.base_message_loading_title)
            .text = getString(R.string.ble_pairing_loading_dialog_title)
    }

    private fun startLoading() {
        // The bar counts in milliseconds, so onTimerTick can set progress straight from the
        // timer's remaining milliseconds.
        progressBar.max = PROGRESS_TIME_LIMIT_IN_MILLIS
        timeoutTimer.start(
            totalCountdownTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(PROGRESS_TIME_LIMIT_IN_MILLIS.toLong()),
            frequency = TickFrequency.TICK_FREQUENCY_HIGH,
            onCountDownTicked = ::onTimerTick,
            onCountdownFinished = ::finishLoading
        )
    }

    /**
     * Runs when the countdown finishes. It animates from the current progress to max over 400 ms,
     * speeding up toward the end, and only then signals the view model.
     */
    private fun finishLoading() {
        ObjectAnimator.ofInt(
            progressBar,
            "progress",
            progressBar.progress, PROGRESS_TIME_LIMIT_IN_MILLIS
        ).apply {
            duration = PROGRESS_FILL_REMAINING_DURATION_MILLIS
            // Cancels any other running ObjectAnimator on the same bar and property.
            setAutoCancel(true)
            interpolator = AccelerateInterpolator()
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // This callback is the only one with a body. Finishing the fill animation is what
                // reports loading as done.
                override fun onAnimationEnd(animation: Animator) {
                    viewModel.onLoadingFinished()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    private fun onTimerTick(millisUntilFinished: Long) {
        // Elapsed time becomes progress. For example, 180_000 ms remaining gives 240_000 - 180_000
        // = 60_000, a quarter of the bar.
        progressBar.progress = PROGRESS_TIME_LIMIT_IN_MILLIS - millisUntilFinished.toInt()
    }

    companion object {

        const val DIALOG_PAIRING_RESULT = "DIALOG_PAIRING_RESULT"
        const val BLUETOOTH_PAIRING_ARGS = "BLUETOOTH_PAIRING_ARGS"

        /**
         * The constructor is private, so this factory is the only way to build the dialog. It
         * packs the request code, layout and margins into the fragment arguments.
         */
        fun newInstance(requestCode: String): BluetoothPairingLoadingDialog =
            BluetoothPairingLoadingDialog().apply {
                arguments = BaseDialogFragment.createArguments(
                    requestCode = requestCode,
                    layoutId = R.layout.dialog_base_message_loading,
                    false,
                    verticalMargin = R.dimen.default_message_dialog_vertical_padding,
                    horizontalMargin = R.dimen.default_message_dialog_horizontal_padding
                )
            }
    }
}
