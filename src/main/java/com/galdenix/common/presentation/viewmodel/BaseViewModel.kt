package com.galdenix.common.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.internal.exception.model.PresentationException
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import logging.Logger
import presentation.PresentationDestination

/**
 * Base of the view models: holds the screen's state (starting at [initialState]), sends one-off
 * commands, navigation requests and errors to the screen, and runs use cases in the view model's
 * scope through [useCaseExecutor].
 */
abstract class BaseViewModel<VIEW_STATE : Any, COMMAND : Any>(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val errorLogger: ErrorLogger?,
    private val domainToPresentationExceptionMapper: DomainToPresentationExceptionMapper?
) : ViewModel() {

    constructor(
        useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
        domainToPresentationExceptionMapper: DomainToPresentationExceptionMapper
    ) : this(useCaseExecutorProvider, null, domainToPresentationExceptionMapper)

    /** For view models that only log their errors (no mapper shows them). */
    constructor(
        useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
        errorLogger: ErrorLogger
    ) : this(useCaseExecutorProvider, errorLogger, null)

    /** For view models that name the app's log as their logger: errors go to the error log. */
    constructor(
        useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
        logger: Logger,
        generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper
    ) : this(useCaseExecutorProvider, ErrorLogger, generalDomainToPresentationExceptionMapper)

    @get:JvmName("executor")
    protected val useCaseExecutor: UseCaseExecutor by lazy { useCaseExecutorProvider(viewModelScope) }

    private val mutableViewState by lazy { MutableLiveData(initialState()) }
    // One-off: a screen shown again (after going back to it) does not repeat its last command or navigation.
    private val mutableCommands = event.LiveEvent<COMMAND>()
    private val mutableNavigationCommands = event.LiveEvent<NavigationCommand>()
    private val mutableErrors = event.LiveEvent<PresentationException>()

    val viewState: LiveData<VIEW_STATE>
        get() = mutableViewState
    val commands: LiveData<COMMAND> = mutableCommands
    val navigationCommands: LiveData<NavigationCommand> = mutableNavigationCommands
    val errors: LiveData<PresentationException> = mutableErrors

    abstract fun initialState(): VIEW_STATE

    protected fun getUseCaseExecutor(): UseCaseExecutor = useCaseExecutor

    fun currentViewState(): VIEW_STATE = mutableViewState.value ?: initialState()

    protected fun updateState(newState: VIEW_STATE) {
        mutableViewState.value = newState
    }

    protected fun updateState(update: (VIEW_STATE) -> VIEW_STATE) = updateState(update(currentViewState()))

    fun notify(command: COMMAND) {
        mutableCommands.setValue(command)
    }

    protected fun notifyError(exception: PresentationException) {
        mutableErrors.setValue(exception)
    }

    /** Logs the failure and shows it as the general mapper presents it. */
    protected fun handleError(exception: DomainException) {
        errorLogger?.log(exception)
        domainToPresentationExceptionMapper?.let { notifyError(it.map(exception)) }
    }

    /** The screen's view is made: view models that load what it shows start here. */
    open fun onFragmentViewCreated() = Unit

    /** The screen's view is gone: view models stop what they started for it. */
    open fun onFragmentDestroyView() = Unit

    /** Runs [useCase] (no input) as [useCaseExecutor] does; the subscription stops it. */
    protected fun <RESULT> start(
        useCase: BackgroundExecuteUseCase<Unit, RESULT>,
        onSuccess: (RESULT) -> Unit,
        onError: (DomainException) -> Unit = {}
    ): UseCaseExecutor.Subscription = useCaseExecutor.execute(useCase, onSuccess, onError)

    /** Runs [useCase] on [value] as [useCaseExecutor] does; the subscription stops it. */
    protected fun <REQUEST, RESULT> start(
        useCase: BackgroundExecuteUseCase<REQUEST, RESULT>,
        value: REQUEST,
        onSuccess: (RESULT) -> Unit
    ): UseCaseExecutor.Subscription = useCaseExecutor.execute(useCase, value, onSuccess)

    fun navigate(destination: PresentationDestination) {
        mutableNavigationCommands.setValue(NavigationCommand.To(destination))
    }

    fun navigateBack() {
        mutableNavigationCommands.setValue(NavigationCommand.Back)
    }

    /** A request to the screen to move: to a destination, or back. */
    sealed class NavigationCommand {
        data class To(val destination: PresentationDestination) : NavigationCommand()
        object Back : NavigationCommand()
    }
}
