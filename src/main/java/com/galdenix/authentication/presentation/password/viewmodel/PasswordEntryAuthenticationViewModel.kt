/*
 * Runs LoginWithEmailAndPasswordUseCase for the typed e-mail and password and turns the outcome
 * into state, navigation or a dialog. Loading is set before the call and cleared in both the
 * success and the error callback. Success navigates to
 * OnPasswordAuthenticatedPresentationDestination. WrongCredentialsDomainException shows
 * InvalidPasswordDialogCommand, and every other error goes to handleError.
 */
package com.galdenix.authentication.presentation.password.viewmodel

import authmodel.AuthenticationCredentials
import com.galdenix.authentication.domain.model.exception.AuthenticationDomainException
import com.galdenix.authentication.domain.usecase.LoginWithEmailAndPasswordUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import destination.InvalidPasswordDialogCommand
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import presentation.DialogCommand
import presentation.destination.OnPasswordAuthenticatedPresentationDestination
import viewstate.PasswordEntryAuthenticationViewState

/**
 * Signs in with the typed password: loading while the cloud answers, home when it accepts, the
 * invalid-password dialog when it refuses the credentials.
 */
class PasswordEntryAuthenticationViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    domainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    private val loginWithEmailAndPasswordUseCase: LoginWithEmailAndPasswordUseCase,
) : BaseViewModel<PasswordEntryAuthenticationViewState, DialogCommand>(
    useCaseExecutorProvider, errorLogger, domainToPresentationExceptionMapper
) {

    override fun initialState() = PasswordEntryAuthenticationViewState(isLoading = false)

    fun submitPassword(email: String, password: String) {
        // Loading is set before execute so that it shows while the cloud answers.
        updateState { it.copy(isLoading = true) }
        // Nothing here checks the input: an empty e-mail or password goes to the use case as
        // typed.
        useCaseExecutor.execute(
            loginWithEmailAndPasswordUseCase,
            AuthenticationCredentials(email, password),
            onSuccess = {
                updateState { state -> state.copy(isLoading = false) }
                navigate(OnPasswordAuthenticatedPresentationDestination)
            },
            onError = { exception ->
                updateState { state -> state.copy(isLoading = false) }
                if (exception is AuthenticationDomainException.WrongCredentialsDomainException) {
                    // Wrong credentials, the use case's mapping of an unauthorized answer, get the
                    // dedicated dialog instead of the generic error handling.
                    notify(InvalidPasswordDialogCommand)
                } else {
                    // Other failures, including UnauthorizedAccountDomainException and any
                    // DomainException passed through, go to the base view model's handleError.
                    handleError(exception)
                }
            }
        )
    }
}
