package viewmodel

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import model.BusinessUnitSelectNavigation
import model.ManageLocationSecurityState
import securityevents.DeleteSecurityEventsUseCase

/**
 * The location security screen's view model: the tap on "delete security events" asks the screen
 * to confirm, and the confirmation deletes the location's security events in the cloud.
 */
class ManageLocationSecurityViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    domainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    private val deleteSecurityEventsUseCase: DeleteSecurityEventsUseCase
) : BaseViewModel<ManageLocationSecurityState, BusinessUnitSelectNavigation>(
    useCaseExecutorProvider, ErrorLogger, domainToPresentationExceptionMapper
) {

    /** Asks the user to confirm before the events go. */
    object ShowDeleteSecurityEvents : BusinessUnitSelectNavigation()

    override fun initialState() = ManageLocationSecurityState()

    fun onDeleteSecurityEventsClick() = notify(ShowDeleteSecurityEvents)

    /** Deletes the events; a second request while one runs is not sent. */
    fun deleteSecurityEvents() {
        if (currentViewState().deletingSecurityEvents) return
        updateState { it.copy(deletingSecurityEvents = true) }
        start(
            deleteSecurityEventsUseCase,
            onSuccess = { updateState { it.copy(deletingSecurityEvents = false) } },
            onError = { exception ->
                updateState { it.copy(deletingSecurityEvents = false) }
                handleError(exception)
            }
        )
    }
}
