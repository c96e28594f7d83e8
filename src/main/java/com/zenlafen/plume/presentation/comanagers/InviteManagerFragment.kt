/*
 * Lets the user invite a manager by name and email for the organization whose id arrives in the
 * navigation arguments. onViewCreated initializes the view model with that id, wires the send and
 * cancel buttons, and recomputes validity on every text change. The combined result goes to
 * updateSendEnabled, and the rendered state's isSendEnabled then switches the send button's
 * clickability and colour. Sending hides the keyboard and passes both field texts to sendInvite.
 * renderDialog turns an InviteManagerSentCommand into a toast. Cancel hides the keyboard and
 * navigates back.
 */
package com.zenlafen.plume.presentation.comanagers

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.zenlafen.plume.iguana.R

import presentation.DialogCommand

import destinationmapper.BaseDestinationMapper

import extensions.goBack
import extensions.showToast

import mo0.FragmentInjector

import invitemanager.InviteManagerArgs
import invitemanager.InviteManagerViewModel
import invitemanager.InviteManagerViewState

import keyboard.hideKeyboard

import destination.DestinationMapper

import viewstate.BaseViewStateFragment

class InviteManagerFragment :
    BaseViewStateFragment<InviteManagerViewState, DialogCommand>() {

    override lateinit var viewModel: InviteManagerViewModel
    private val layoutRes = R.layout.fragment_invite_manager
    override val destinationMapper: DestinationMapper = BaseDestinationMapper()
    /**
     * navArgs parses the fragment arguments lazily, on first access, which happens when
     * onViewCreated reads organizationId.
     */
    private val args: InviteManagerArgs by navArgs()

    override val layout = layoutRes

    private val nameInputField: InputFieldView
        get() = requireView().findViewById(R.id.invite_manager_name_input_field)

    private val emailInputField: InputFieldView
        get() = requireView().findViewById(R.id.invite_manager_email_input_field)

    private val descriptionLabel: TextView
        get() = requireView().findViewById(R.id.invite_manager_description_label)

    private val sendInviteButton: TextView
        get() = requireView().findViewById(R.id.invite_manager_send_invite_button)

    private val cancelButton: TextView
        get() = requireView().findViewById(R.id.new_admin_cancel_button)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initialize(args.organizationId)
        bindClickListeners()
        // A change in either field re-checks both, because the button depends on the pair; a valid
        // name with an empty email still yields false.
        emailInputField.setOnTextChangedListener { updateSendButtonState() }
        nameInputField.setOnTextChangedListener { updateSendButtonState() }
    }

    private fun bindClickListeners() {
        sendInviteButton.setOnClickListener { onSendInviteClicked(it) }
        cancelButton.setOnClickListener { onCancelClicked(it) }
    }

    override fun renderViewState(viewState: InviteManagerViewState) {
        showDescription(viewState.organizationName)
        // Taps are gated through isClickable rather than the enabled state, and the colour swap is
        // the only visual cue.
        if (viewState.isSendEnabled) {
            sendInviteButton.isClickable = true
            sendInviteButton.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.hot_primary)
            )
        } else {
            sendInviteButton.isClickable = false
            sendInviteButton.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.grey)
            )
        }
    }

    override fun renderDialog(dialogCommand: DialogCommand) {
        // Any command other than InviteManagerSentCommand matches no branch and is ignored.
        when (dialogCommand) {
            is InviteManagerViewModel.InviteManagerSentCommand -> {
                showToast(getString(R.string.co_manager_invite_sent))
            }
        }
    }

    private fun showDescription(organizationName: String) {
        descriptionLabel.text = getString(R.string.co_managers_desc, organizationName)
    }

    private fun onSendInviteClicked(view: View) {
        hideKeyboard(view)
        // The texts are sent as entered without re-validating here, so gating relies on the send
        // button's clickable state.
        viewModel.sendInvite(
            nameInputField.getText(),
            emailInputField.getText()
        )
    }

    private fun onCancelClicked(view: View) {
        hideKeyboard(view)
        goBack()
    }

    private fun updateSendButtonState() {
        // Because && short-circuits, the email field is not validated at all while the name field
        // is invalid.
        viewModel.updateSendEnabled(
            nameInputField.validate(false) &&
                    emailInputField.validate(false)
        )
    }
}
