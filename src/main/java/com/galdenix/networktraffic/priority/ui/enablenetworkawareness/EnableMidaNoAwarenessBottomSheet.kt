/*
 * Shows a bottom sheet that asks the user to turn on network traffic priority awareness and
 * reports the outcome back to the caller as a navigation result. Tapping agree hands the decision
 * to the view model. Its replies come back through three observed streams: navigation commands,
 * view state that gates the agree button while loading, and dialog commands that renderDialog
 * turns into banners, a privacy dialog or result keys. Closing by the header icon, back press or
 * outside touch reports the ignore result.
 */
package com.galdenix.networktraffic.priority.ui.enablenetworkawareness

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsReporter
import midano.EnableMidaNoAwarenessArgs
import com.galdenix.common.presentation.internal.DialogCommand
import com.galdenix.common.ui.contract.extension.sendNavigationResult
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.EnableNetworkAwarenessEvent
import com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.EnableNetworkAwarenessViewModel
import com.galdenix.networktraffic.priority.ui.HeaderCardView
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import destination.GlobalDestinationMapper
import dialogs.showDialog
import javax.inject.Inject
import net.jalvovia.NavigationHelper

@AndroidEntryPoint
class EnableMidaNoAwarenessBottomSheet :
    AlphaDialogFragment<EnableNetworkAwarenessViewModel>() {

    /**
     * Turns each command from viewModel.navigationCommands into a UI destination, which is then
     * navigated from this fragment.
     */
    @Inject
    lateinit var uiDestinationMapper: GlobalDestinationMapper

    @Inject
    lateinit var screenMapper: AnalyticsReporter

    private val navArgs: EnableMidaNoAwarenessArgs by navArgs()

    override val viewModel: EnableNetworkAwarenessViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<HeaderCardView>(R.id.enable_network_priority_awareness_header)
            .setOnRightIconClickListener {
                // dismiss() does not trigger onCancel, so closing from the header icon sends the
                // declined result here.
                sendNavigationResult("IGNORE_NETWORK_AWARENESS", "IGNORE_NETWORK_AWARENESS")
                dismiss()
            }

        view.findViewById<View>(R.id.enable_network_priority_awareness_agree_button)
            .setOnClickListener {
                // No result is sent here; the outcome arrives later as a command on
                // viewModel.commands and is handled in renderDialog.
                viewModel.onEnableNetworkAwarenessConfirmed(true)
            }

        viewModel.navigationCommands.observe(viewLifecycleOwner) {
            // NavigationHelper.from(this) ties navigation to this fragment, so commands are only
            // acted on while the view lifecycle is active.
            uiDestinationMapper.toUiDestination(it).navigate(NavigationHelper.from(this))
        }

        // Disabling the agree button while loading stops repeat confirmations from starting a
        // second request before the first one finishes.
        viewModel.viewState.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.enable_network_priority_awareness_agree_button)
                .isEnabled = !it.isLoading
        }

        viewModel.commands.observe(viewLifecycleOwner, ::renderDialog)
    }

    /**
     * Each handled event sends one result key, with the key also used as the value. Commands that
     * match no branch fall into the empty else branch and are ignored.
     */
    private fun renderDialog(event: DialogCommand) {
        when (event) {
            EnableNetworkAwarenessEvent.PrivacyOff -> {
                // Because isCancelable is false, the user must press a button to close this
                // dialog. Only the confirm button retries, through
                // enableNetworkAwarenessUnconditionally.
                showDialog(
                    title = R.string.enable_network_traffic_priority_awareness_privacy_off_dialog_title,
                    description = R.string.enable_network_traffic_priority_awareness_privacy_off_dialog_description,
                    confirmButton = R.string.button_action_ok,
                    confirmButtonClickListener = {
                        viewModel.enableNetworkAwarenessUnconditionally()
                    },
                    iconButtonColor = R.color.hot_600,
                    cancelButton = R.string.cancel,
                    isCancelable = false,
                )
            }

            EnableNetworkAwarenessEvent.Enable -> {
                sendNavigationResult("ENABLE_NETWORK_AWARENESS", "ENABLE_NETWORK_AWARENESS")
            }

            EnableNetworkAwarenessEvent.Ignore -> {
                sendNavigationResult("IGNORE_NETWORK_AWARENESS", "IGNORE_NETWORK_AWARENESS")
            }

            EnableNetworkAwarenessEvent.Enabled -> {
                // The success banner is shown before the result is sent, so the user sees it
                // whatever the caller does with the result.
                NotificationBanner.Success(
                    requireContext(),
                    getString(R.string.network_traffic_priority_awareness_enabled_message)
                ).show(NotificationBanner.Duration.SHORT)
                sendNavigationResult("NETWORK_AWARENESS_ENABLED", "NETWORK_AWARENESS_ENABLED")
            }

            EnableNetworkAwarenessEvent.Error -> {
                // The error banner uses the long duration, while the success banner uses the short
                // one.
                NotificationBanner.Alert(
                    requireContext(),
                    getString(R.string.network_traffic_priority_awareness_enablement_error_message)
                ).show(NotificationBanner.Duration.LONG)
                sendNavigationResult("ERROR_ENABLING_NETWORK_AWARENESS", "ERROR_ENABLING_NETWORK_AWARENESS")
            }

            else -> {}
        }
    }

    /**
     * Passing false for attachToRoot leaves attaching the inflated layout to the fragment
     * machinery.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.bottom_sheet_enable_network_traffic_priority_awareness,
        container,
        false
    )

    /**
     * Back press and outside touch report the same decline result that the header icon sends by
     * hand.
     */
    override fun onCancel(dialog: DialogInterface) {
        sendNavigationResult("IGNORE_NETWORK_AWARENESS", "IGNORE_NETWORK_AWARENESS")
    }
}
