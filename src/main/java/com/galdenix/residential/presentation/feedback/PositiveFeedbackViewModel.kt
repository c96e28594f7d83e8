/*
 * Records which items of positive feedback the user ticked. submitFeedback first puts the ticks in
 * the view state. Then, in one coroutine on the view model's scope, it merges them with the
 * feedback already stored, saves the result and moves on to the custom-feedback screen. The state
 * starts empty from initialState and changes only in submitFeedback.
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
import viewstate.PositiveFeedbackViewState

/** The positive feedback's items: keeps the ticked ones in the feedback being written, then asks for a comment. */
class PositiveFeedbackViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    private val userFeedbackDataStore: UserFeedbackDataStore,
    private val userFeedbackDomainToDataMapper: UserFeedbackDomainToDataMapper
) : BaseViewModel<PositiveFeedbackViewState, DialogCommand>(
    useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper
) {

    override fun initialState() = PositiveFeedbackViewState()

    fun submitFeedback(selectedItems: List<String>) {
        // toList makes a new list, so the state and the saved feedback hold the same items even if
        // the caller's list changes later.
        val items = selectedItems.toList()
        updateState(PositiveFeedbackViewState(items))
        viewModelScope.launch {
            // The stored feedback is read and passed to the mapper together with the new positive
            // items, so the saved record is built from both; e.g. ticking two strings yields a
            // UserFeedback.Positive with two Items.
            userFeedbackDataStore.saveUserFeedback(
                userFeedbackDomainToDataMapper.toData(
                    UserFeedbackDomainToDataMapper.MapperInput(
                        UserFeedback.Positive(items.map { UserFeedback.Item(it) }),
                        userFeedbackDataStore.get()
                    )
                )
            )
            // Navigation follows the save call inside the same coroutine, so the next screen opens
            // only after that call returns.
            navigate(CustomFeedbackDestination)
        }
    }
}
