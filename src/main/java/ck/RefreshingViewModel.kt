package ck

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import presentation.PresentationDestination

/**
 * Part F (WPA3 screens): the base of the view models that name their first state [initialState],
 * show it again by [refresh] and lead elsewhere by [sendEvent].
 */
abstract class RefreshingViewModel<VIEW_STATE : Any, COMMAND : Any>(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger?,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper?
) : BaseViewModel<VIEW_STATE, COMMAND>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /** Shows the screen's first state again. */
    protected fun refresh() = updateState(initialState())

    /** Leads the screen to [destination]. */
    protected fun sendEvent(destination: PresentationDestination) = navigate(destination)
}
