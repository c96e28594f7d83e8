/*
 * Shows a screen saying a magic link was emailed to the address in the navigation arguments. From
 * it the user can resend the link, open an email app, go back, or switch to password sign-in when
 * the arguments allow it. The view model hears about pause and resume and pushes view states into
 * renderViewState, which sets the appearance of the resend label. This fragment handles the
 * open-email dialog command itself and passes other commands to the base class. An analytics event
 * is sent each time the view is created.
 */
package com.galdenix.authentication.ui.magiclink

import app.analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.authentication.presentation.magiclink.viewmodel.MagicLinkAuthenticationViewModel
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import destination.MagicLinkAuthenticationFragmentDestinationMapper
import dialog.OpenEmailAppDialogCommand
import app.ui.email.openEmailApp
import events.AnalyticsEvent
import javax.inject.Inject
import app.magiclink.MagicLinkAuthenticationFragmentArgs
import presentation.DialogCommand
import viewstate.MagicLinkAuthenticationViewState

@AndroidEntryPoint
class MagicLinkAuthenticationFragment :
    Hilt_MagicLinkAuthenticationFragment<MagicLinkAuthenticationViewState, DialogCommand>() {
    companion object{
        const val DEFAULT_INT:Int = 0
    }

    override val viewModel by viewModels<MagicLinkAuthenticationViewModel>()
    override val layoutId: Int = R.layout.fragment_magic_link_authentication
    override val backgroundColorRes: Int = R.color.still_50
    @Inject
    override lateinit var destinationMapper: MagicLinkAuthenticationFragmentDestinationMapper
    @Inject
    lateinit var analyticsReporter: AnalyticsReporter
    val args: MagicLinkAuthenticationFragmentArgs by navArgs<MagicLinkAuthenticationFragmentArgs>()
    /**
     * This is read from the navigation arguments on each access. It drives both the switch
     * action's visibility and the analytics event, so the two always agree.
     */
    val isPasswordSwitchVisible: Boolean
        get() = args.hasEmailAndPasswordOption

    override fun onPause() {
        // The view model is told about the pause before the base class's onPause runs.
        viewModel.onFragmentPaused()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The view model is told about the resume only after the base class's onResume, and it
        // receives the email from the navigation arguments.
        viewModel.onFragmentResumed(args.email)
    }

    /**
     * When isMagicLinkSent is true, the label shows the sent text in good_600 and is made
     * unclickable. When it is false, the label shows the resend text in still_800 and can be
     * tapped again.
     */
    override fun renderViewState(viewState: MagicLinkAuthenticationViewState) {
        (requireView().findViewById<View>(R.id.magic_link_resend_email) as TextView)
            .apply {
                setText(
                    when (viewState.isMagicLinkSent) {
                        true -> R.string.verify_email_status_sent_text
                        false -> R.string.verify_email_resend_button
                    }
                )
                setClickable(viewState.isMagicLinkSent.not())
                setTextColor(
                    when (viewState.isMagicLinkSent) {
                        true -> requireContext().getColor(R.color.good_600)
                        false -> requireContext().getColor(R.color.still_800)
                    }
                )
            }
    }

    override fun handleDialogCommand(dialogCommand: DialogCommand) {
        when (dialogCommand) {
            // OpenEmailAppDialogCommand is matched as a single object and opens the email app
            // directly. Any other command falls through to the base class's handling.
            OpenEmailAppDialogCommand -> requireContext().openEmailApp()
            else -> super.handleDialogCommand(dialogCommand)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<OnboardingHeaderView>(R.id.magic_link_authentication_header_view)
            .apply {
                // The email from the arguments is formatted into the description string, so the
                // user sees which address the link went to.
                description = getString(
                    R.string.magic_link_authentication_description,
                    args.email,
                )
                setTitle(R.string.magic_link_authentication_title)
            }

        (requireView().findViewById<View>(R.id.magic_link_authentication_switch_to_password_action) as TextView)
            .isVisible = isPasswordSwitchVisible

        (requireView().findViewById<View>(R.id.magic_link_resend_email) as TextView)
            .setOnClickListener {
                viewModel.sendMagicLinkVerificationEmail()
            }
        (requireView().findViewById<View>(R.id.magic_link_authentication_back_action))
            .setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        (requireView().findViewById<View>(R.id.magic_link_open_email_app)).setOnClickListener {
            requireContext().openEmailApp()
        }
        (requireView().findViewById<View>(R.id.magic_link_authentication_switch_to_password_action) as TextView)
            .setOnClickListener {
                viewModel.onSwitchToPasswordClicked()
            }
        // This runs on every view creation, so a fragment whose view is rebuilt, such as one
        // returning from the back stack, reports OpenFragment again.
        analyticsReporter.report(
            AnalyticsEvent.MagicLinkAuthenticationAnalyticsReporterEvent.OpenFragment(
                isPasswordSwitchVisible = isPasswordSwitchVisible,
            )
        )
    }
}
