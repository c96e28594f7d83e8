/*
 * Drives the screen that waits for a passwordless sign-in token to be verified, using
 * BaseViewModel's state, navigation and error helpers. Verification runs as one cancelable job
 * held in verificationJob: onResume starts it, onPause cancels it, and a successful check reports
 * an analytics event and navigates to TokenVerified. Resending the magic link cancels any running
 * check first and only restarts it once the send succeeds.
 */
package com.galdenix.authentication.presentation.signin

import ao.Logger
import bj.AnalyticsEvent
import com.galdenix.authentication.domain.usecase.SendMagicLinkForSignInUseCase
import com.galdenix.authentication.domain.usecase.VerifyPasswordlessTokenUseCase
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import json.primitive.scheduleAfter
import gn.Cancelable
import go.GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import pg.VerifyEmailPasswordlessLoginViewState

class VerifyEmailPasswordlessLoginViewModel(
    private val verifyPasswordlessTokenUseCase: VerifyPasswordlessTokenUseCase,
    private val sendMagicLinkForSignInUseCase: SendMagicLinkForSignInUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<VerifyEmailPasswordlessLoginViewState>(
    useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper
) {
    override fun initialState(): VerifyEmailPasswordlessLoginViewState =
        VerifyEmailPasswordlessLoginViewState()
    /**
     * Starts as NoOpCancelable so that cancel calls made before any verification has run do
     * nothing.
     */
    private var verificationJob: Cancelable = NoOpCancelable

    fun resendVerificationEmail(
        email: String
    ) {
        // isSending is raised before the request so the screen shows the pending send; both the
        // success and failure callbacks clear it.
        updateState { it.copy(isSending = true) }
        // Verification is stopped while a new link is sent; if the send fails, it stays stopped
        // until the next onResume.
        verificationJob.cancel()
        verificationJob = NoOpCancelable
        useCaseExecutor.invoke(
            useCase = sendMagicLinkForSignInUseCase,
            params = email,
            onSuccess = {
                // Leaves the sending state only after a delay
                scheduleAfter(5_000L) {
                    updateState { it.copy(isSending = false) }
                }
                startTokenVerificationProcess()
            },
            onFailure = { error ->
                updateState { it.copy(isSending = false) }
                notifyError(error)
            }
        )
    }

    fun startTokenVerificationProcess() {
        verificationJob = useCaseExecutor.invoke(
            useCase = verifyPasswordlessTokenUseCase,
            onSuccess = {
                globalAnalyticsReporter().report(
                    AnalyticsEvent.PasswordlessTokenVerified
                )
                navigate(SignInDestination.TokenVerified)
            },
            onFailure = ::notifyError
        )
    }

    override fun onResume() {
        startTokenVerificationProcess()
    }

    override fun onPause() {
        verificationJob.cancel()
        // Resetting to the no-op means a later cancel from resendVerificationEmail does not act on
        // this job again.
        verificationJob = NoOpCancelable
    }

    object NoOpCancelable : Cancelable {
        override fun cancel() {}
    }

}
