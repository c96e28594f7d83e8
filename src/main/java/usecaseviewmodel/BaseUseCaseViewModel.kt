package usecaseviewmodel

import com.galdenix.common.presentation.internal.exception.model.PresentationException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import usecaseexecution.UseCaseExecutor

/**
 * The app's base view model for the view models that name their first state [initialState], run
 * their use cases through [useCaseExecutor] and show errors that they map themselves.
 */
abstract class BaseUseCaseViewModel<VIEW_STATE : Any, COMMAND : Any>(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger?
) : BaseViewModel<VIEW_STATE, COMMAND>({ scope -> useCaseExecutorProvider(scope).executor }, errorLogger, null) {

    abstract val initialState: VIEW_STATE

    private val executor by lazy { UseCaseExecutor(getUseCaseExecutor()) }

    override fun initialState(): VIEW_STATE = initialState

    protected fun useCaseExecutor(): UseCaseExecutor = executor

    /** The screen's view is made: view models that load what it shows start here. */
    open fun onViewCreated() = Unit

    protected fun showDialog(command: COMMAND) = notify(command)

    protected fun emitError(exception: PresentationException) = notifyError(exception)
}
