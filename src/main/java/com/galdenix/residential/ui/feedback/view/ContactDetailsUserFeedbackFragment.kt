/*
 * Screen that offers to contact the user about their feedback. The view state supplies an e-mail
 * that fills the input field. The two buttons send either the field's text or a decline to
 * ContactDetailsFeedbackViewModel. onViewCreated wires the clicks once, while renderState runs for
 * each state, and both reach their views through requireView.
 */
package com.galdenix.residential.ui.feedback.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.presentation.feedback.ContactDetailsFeedbackViewModel
import com.zenlafen.plume.iguana.R
import fo.DialogCommand
import javax.inject.Inject
import jp0.ContactDetailsDestinationMapper
import pi0.ContactDetailsViewState

@dagger.hilt.android.AndroidEntryPoint
class ContactDetailsUserFeedbackFragment : ToolbarMviFragment<ContactDetailsViewState, DialogCommand>() {

    override val viewModel: ContactDetailsFeedbackViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: ContactDetailsDestinationMapper

    override val layoutResId: Int = R.layout.fragment_contact_details_user_feedback

    override val isToolbarEnabled: Boolean = true

    /**
     * Looked up again on every access, and requireView throws if the fragment has no view at that
     * moment.
     */
    val emailInputView: InputFieldView
        get() = requireView().findViewById(R.id.user_feedback_contact_email_input)

    override fun renderState(viewState: ContactDetailsViewState) {
        val email = viewState.email
        // Re-evaluate the contact-me button whenever the e-mail input changes
        emailInputView.setOnTextChangedListener {
            requireView().findViewById<View>(R.id.user_feedback_contact_details_contact_me_button).isEnabled =
                emailInputView.validate(false)
        }
        emailInputView.setText(email)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.user_feedback_contact_details_contact_me_button)
            .setOnClickListener {
                // Sends the field's text at click time, which can differ from the rendered e-mail
                // if the user has edited it.
                viewModel.dispatchUserContactMeAction(emailInputView.getText())
            }
        requireView().findViewById<View>(R.id.user_feedback_contact_details_no_thanks_button)
            .setOnClickListener {
                viewModel.dispatchNoThanksAction()
            }
    }
}
