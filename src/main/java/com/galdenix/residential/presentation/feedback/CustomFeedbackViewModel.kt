/*
 * Handles the free-comment step. The comment is merged into the feedback stored so far and saved,
 * then the flow goes on to contact details, where the feedback is submitted. Its state is the
 * fixed ApproveIpAddressInitialState object, which nothing here changes.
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
import presentation.DialogCommand
import viewstate.ApproveIpAddressInitialState

/** The feedback's free comment: keeps it in the feedback being written, then asks for contact details. */
class CustomFeedbackViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    private val userFeedbackDataStore: UserFeedbackDataStore,
    private val userFeedbackDomainToDataMapper: UserFeedbackDomainToDataMapper
) : BaseViewModel<ApproveIpAddressInitialState, DialogCommand>(
    useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper
) {

    override fun initialState() = ApproveIpAddressInitialState

    /**
     * Leaves the step without saving the comment.
     */
    fun backButtonDispatcher() = navigateBack()

    fun onSubmitFeedbackClicked(comment: String) {
        viewModelScope.launch {
            // Reads the stored feedback and saves the merged result before navigating, so
            // ContactDetailsFeedbackViewModel later reads the comment back from the store.
            userFeedbackDataStore.saveUserFeedback(
                userFeedbackDomainToDataMapper.toData(
                    UserFeedbackDomainToDataMapper.MapperInput(
                        UserFeedback.Comment(comment),
                        userFeedbackDataStore.get()
                    )
                )
            )
            // Reached only once the save returns; a save that throws keeps the user on this step.
            navigate(ContactDetailsFeedbackDestination)
        }
    }
}
