package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import event.LiveEvent
import ky.NavigationEvent

/**
 * Keeps a screen's state, its one-off commands and its navigation events. The screen observes
 * viewState, events and navigationEvents.
 */
abstract class BaseViewModel<STATE : Any, COMMAND : Any>() : ViewModel() {

    // The switch screens' view models name the use case runner, the
    // error log and the exception mapper of the other view models; they run no use case.
    constructor(
        useCaseExecutorProvider: (kotlinx.coroutines.CoroutineScope) -> usecase.UseCaseExecutor,
        errorLogger: logger.ErrorLogger,
        generalDomainToPresentationExceptionMapper: exception.GeneralDomainToPresentationExceptionMapper
    ) : this() {
        this.useCaseExecutorProvider = useCaseExecutorProvider
        this.errorLogger = errorLogger
        this.exceptionMapper = generalDomainToPresentationExceptionMapper
    }

    private var errorLogger: logger.ErrorLogger? = null
    private var exceptionMapper: exception.GeneralDomainToPresentationExceptionMapper? = null

    // View models that run use cases in their scope, report a
    // failure to the screen, and close the screen once the job is done.
    private var useCaseExecutorProvider: ((kotlinx.coroutines.CoroutineScope) -> usecase.UseCaseExecutor)? = null

    private val executor: usecase.UseCaseExecutor by lazy {
        checkNotNull(useCaseExecutorProvider) { "${javaClass.simpleName} was made without a use case executor" }
            .invoke(viewModelScope)
    }

    private val errorData = LiveEvent<com.galdenix.common.presentation.internal.exception.model.PresentationException>()

    /** Failures to show, as the view model's exception mapper presents them. */
    val errors: LiveData<com.galdenix.common.presentation.internal.exception.model.PresentationException> get() = errorData

    protected fun useCaseExecutor(): usecase.UseCaseExecutor = executor

    protected fun notifyError(exception: com.galdenix.common.presentation.internal.exception.model.PresentationException) =
        errorData.setValue(exception)

    /** The screen's job is done: it is asked to close. */
    protected fun notifySuccess() = dispatchEvent(navigation.CommonDestination.Close)

    /** Where the screen is asked to go (as [destinations]). */
    fun navigationEvents(): LiveData<presentation.PresentationDestination> = destinations

    private val destinationData = LiveEvent<presentation.PresentationDestination>()

    /** Where the flow goes next: what the user chose, or where the screen moves on to. */
    val destinations: LiveData<presentation.PresentationDestination> get() = destinationData

    /** The screen starts (again): it shows the first state. */
    protected fun handleScreenStarted() = setState(createInitialState())

    /** Hands what the user chose on to the flow. */
    protected fun execute(userAction: presentation.PresentationDestination) = destinationData.setValue(userAction)

    /** Moves the flow on to [destination]. */
    protected fun dispatchEvent(destination: presentation.PresentationDestination) = destinationData.setValue(destination)

    private val stateData = MutableLiveData<STATE>()
    private val eventData = LiveEvent<COMMAND>()
    private val navigationData = LiveEvent<NavigationEvent>()

    val viewState: LiveData<STATE>
        get() = stateData.also { state }
    val events: LiveData<COMMAND> get() = eventData
    val navigationEvents: LiveData<NavigationEvent> get() = navigationData

    open fun createInitialState(): STATE = initialState()

    /** The screen is attached; view models that watch something start here. */
    open fun onAttach() = Unit

    // The names their view models start, reload, run use cases and send by.
    /** The first state, for view models that name it so. */
    open fun initialState(): STATE = initialState

    /** The first state, for the view models that name it as a property. */
    open val initialState: STATE
        get() = throw IllegalStateException("${javaClass.simpleName} names no first state")

    /** Starts the screen over from its first state, and follows what it shows anew. */
    protected open fun refresh() {
        setState(createInitialState())
        observeWiFiPassword()
    }

    /** Starts following the Wi-Fi passwords that the screen shows; view models that show them override it. */
    open fun observeWiFiPassword() = Unit

    /** Moves the flow on to [destination], as [dispatchEvent]. */
    fun navigate(destination: presentation.PresentationDestination) = dispatchEvent(destination)

    /** Sends the screen [command], as [sendCommand]. */
    protected fun postEvent(command: COMMAND) = sendCommand(command)

    /** Logs a use case's failure and shows it, as [postError]. */
    protected fun notifyError(exception: com.galdenix.common.domain.base.model.exception.DomainException) = postError(exception)

    /** Runs use cases in the view model's scope. */
    protected fun executor(): ck.ObservingUseCaseExecutor = ck.ObservingUseCaseExecutor(useCaseExecutor())

    /** Moves the flow on to [destination], as [dispatchEvent]. */
    protected fun sendEvent(destination: presentation.PresentationDestination) = dispatchEvent(destination)

    /** Moves the flow on to [destination], as [sendEvent]. */
    protected fun emitEvent(destination: presentation.PresentationDestination) = dispatchEvent(destination)

    /** Opens [destination], as [sendEvent]. */
    protected fun openDestination(destination: presentation.PresentationDestination) = dispatchEvent(destination)

    /** Asks the screen for the dialog [command], as [sendCommand]. */
    protected fun showDialog(command: COMMAND) = sendCommand(command)

    /** A one-off [command] to the screen, as [sendCommand]. */
    protected fun emitEffect(command: COMMAND) = sendCommand(command)

    /** Logs a use case's failure and shows it as the exception mapper presents it. */
    protected fun postError(exception: com.galdenix.common.domain.base.model.exception.DomainException) {
        errorLogger?.log(exception)
        exceptionMapper?.let { notifyError(it.map(exception)) }
    }

    private var current: STATE? = null

    /** The latest state; the initial one until the first change. */
    val state: STATE
        get() = current ?: createInitialState().also { setState(it) }

    /** The latest state, under the name some view models call. */
    protected fun currentState(): STATE = state

    protected fun setState(newState: STATE) {
        current = newState
        stateData.value = newState
    }

    protected fun updateState(update: (STATE) -> STATE) {
        setState(update(state))
    }

    protected fun sendCommand(command: COMMAND) {
        eventData.setValue(command)
    }

    fun navigate(direction: NavDirections) {
        navigationData.setValue(NavigationEvent.Navigate(direction))
    }

    /** Asks the screen to go back. */
    fun navigateBack() {
        navigationData.setValue(NavigationEvent.Back)
    }
}
