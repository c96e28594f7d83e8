/*
 * Keeps the invitation screen's state and sends the invitation. initialize reads the
 * organization's name into the state, the screen reports field validity through updateSendEnabled,
 * and sendInvite proceeds only while that flag is set. Both cloud calls run on the provider's
 * context, and any exception is wrapped in an UnknownDomainException and given to handleError.
 */
package invitemanager

import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import coroutine.CoroutineContextProvider
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import logging.ErrorLogger
import presentation.DialogCommand

/**
 * Invites a co-manager to an organization: the screen shows the organization's name, sending is
 * allowed while the name and email are valid, and a sent invitation is confirmed.
 */
class InviteManagerViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    exceptionMapper: DomainToPresentationExceptionMapper,
    private val repository: InviteManagerRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) : BaseViewModel<InviteManagerViewState, DialogCommand>(useCaseExecutorProvider, ErrorLogger, exceptionMapper) {

    /** The invitation reached the cloud. */
    object InviteManagerSentCommand : DialogCommand()

    override fun initialState() = InviteManagerViewState()

    fun initialize(organizationId: String) {
        viewModelScope.launch {
            try {
                // The repository call blocks, so it runs on the provider's context rather than on
                // the view model scope's main thread.
                val name = withContext(coroutineContextProvider.context()) { repository.organizationName(organizationId) }
                updateState { it.copy(organizationName = name) }
            } catch (e: Exception) {
                handleError(UnknownDomainException(e))
            }
        }
    }

    fun updateSendEnabled(isEnabled: Boolean) {
        updateState { it.copy(isSendEnabled = isEnabled) }
    }

    fun sendInvite(name: String, email: String) {
        // The flag is read only when sending is asked for. A false flag drops the request without
        // any message.
        if (!currentViewState().isSendEnabled) return
        viewModelScope.launch {
            try {
                withContext(coroutineContextProvider.context()) { repository.invite(name, email) }
                // The confirmation is sent only after the call has succeeded, and a failure skips
                // it.
                notify(InviteManagerSentCommand)
            } catch (e: Exception) {
                handleError(UnknownDomainException(e))
            }
        }
    }
}
