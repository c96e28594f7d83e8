package com.galdenix.authentication.presentation.magiclink.viewmodel

import androidx.lifecycle.viewModelScope
import com.galdenix.authentication.domain.usecase.SendMagicLinkForSignInUseCase
import com.galdenix.authentication.domain.usecase.VerifyPasswordlessTokenUseCase
import com.galdenix.authentication.presentation.signin.SignInDestination
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.ErrorLogger
import presentation.DialogCommand
import viewstate.MagicLinkAuthenticationViewState

/**
 * Signs in by a mailed link: the link goes out when the screen first shows (and again on resend);
 * once the cloud accepted a link, and while the screen is resumed, the cloud is asked until the
 * link was followed, then the screen leads home. "Sent" shows for [resendDelayMs] after each send.
 */
class MagicLinkAuthenticationViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    domainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    private val sendMagicLinkForSignInUseCase: SendMagicLinkForSignInUseCase,
    private val verifyPasswordlessTokenUseCase: VerifyPasswordlessTokenUseCase,
    private val resendDelayMs: Long = 5_000L,
) : BaseViewModel<MagicLinkAuthenticationViewState, DialogCommand>(
    useCaseExecutorProvider, errorLogger, domainToPresentationExceptionMapper
) {

    private var email: String? = null
    private var isLinkRequested = false
    // Only a link the cloud accepted stored its token: verification waits for one.
    private var isLinkSent = false
    private var verification: UseCaseExecutor.Subscription? = null
    private var sentStateReset: Job? = null
    private var isResumed = false

    override fun initialState() = MagicLinkAuthenticationViewState(isMagicLinkSent = false)

    fun onFragmentResumed(email: String) {
        this.email = email
        isResumed = true
        when {
            isLinkSent -> startTokenVerification()
            !isLinkRequested -> sendMagicLinkVerificationEmail()
        }
    }

    fun onFragmentPaused() {
        isResumed = false
        verification?.cancel()
        verification = null
    }

    fun sendMagicLinkVerificationEmail() {
        val email = email ?: return
        isLinkRequested = true
        verification?.cancel()
        verification = null
        useCaseExecutor.execute(
            sendMagicLinkForSignInUseCase,
            email,
            onSuccess = {
                isLinkSent = true
                updateState { it.copy(isMagicLinkSent = true) }
                sentStateReset?.cancel()
                sentStateReset = viewModelScope.launch {
                    delay(resendDelayMs)
                    updateState { it.copy(isMagicLinkSent = false) }
                }
                if (isResumed) startTokenVerification()
            },
            onError = ::handleError
        )
    }

    fun onSwitchToPasswordClicked() {
        navigate(MagicLinkAuthenticationDestination.PasswordEntry(email.orEmpty()))
    }

    private fun startTokenVerification() {
        verification?.cancel()
        verification = useCaseExecutor.execute(
            verifyPasswordlessTokenUseCase,
            onSuccess = { navigate(SignInDestination.TokenVerified) },
            onError = ::handleError
        )
    }

    /** Where the magic-link screen leads other than home. */
    sealed class MagicLinkAuthenticationDestination : presentation.PresentationDestination {
        data class PasswordEntry(val email: String) : MagicLinkAuthenticationDestination()
    }
}
