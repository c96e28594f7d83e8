/*
 * Drives the contact-details step. On creation it fills the state with the e-mail already stored
 * in the feedback. Either action then ends the flow on the thank-you screen. The e-mail path
 * merges the typed address into the stored feedback through the mapper, then saves and submits it.
 * The no-thanks path submits the stored feedback as it is. Both run in viewModelScope, so they
 * stop if the view model is cleared.
 */
package com.galdenix.residential.presentation.feedback

import androidx.lifecycle.viewModelScope
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.data.feedback.mapper.UserFeedbackDomainToDataMapper
import exception.DomainToPresentationExceptionMapper
import feedbackdomain.UserFeedback
import feedbackstore.UserFeedbackDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import pi0.ContactDetailsViewState
import presentation.DialogCommand

/**
 * The feedback's last step: the user leaves an e-mail to be contacted, or not; either way the
 * feedback is sent and the thank-you screen follows.
 */
class ContactDetailsFeedbackViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    private val userFeedbackDataStore: UserFeedbackDataStore,
    private val userFeedbackDomainToDataMapper: UserFeedbackDomainToDataMapper
) : BaseViewModel<ContactDetailsViewState, DialogCommand>(
    useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper
) {

    init {
        // Runs after initialState, so the screen first shows the empty state and then the stored
        // e-mail once the store answers.
        viewModelScope.launch { updateState(ContactDetailsViewState(userFeedbackDataStore.get().email)) }
    }

    override fun initialState() = ContactDetailsViewState()

    fun dispatchUserContactMeAction(email: String) {
        viewModelScope.launch {
            // Merges the new e-mail into the feedback read from the store, keeping what earlier
            // steps saved.
            val userFeedback = userFeedbackDomainToDataMapper.toData(
                UserFeedbackDomainToDataMapper.MapperInput(UserFeedback.Email(email), userFeedbackDataStore.get())
            )
            // Saving comes before submitting, so the store already holds the address when the
            // submit runs.
            userFeedbackDataStore.saveUserFeedback(userFeedback)
            userFeedbackDataStore.submitUserFeedback(userFeedback)
            // A long description here, since the user left an address; the no-thanks path passes
            // false.
            navigate(SubmittedFeedbackDestination(isDescriptionLong = true))
        }
    }

    fun dispatchNoThanksAction() {
        viewModelScope.launch {
            // Submits what earlier steps saved; no typed e-mail is added on this path.
            userFeedbackDataStore.submitUserFeedback(userFeedbackDataStore.get())
            navigate(SubmittedFeedbackDestination(isDescriptionLong = false))
        }
    }
}
