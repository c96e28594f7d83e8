package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import event.LiveEvent
import ky.NavigationEvent

/**
 * Keeps a screen's state, its one-off commands and its navigation events. The screen observes
 * viewState, events and navigationEvents.
 */
abstract class BaseViewModel<STATE : Any, COMMAND : Any>() : ViewModel() {

    // Part J (node onboarding): the switch screens' view models name the use case runner, the
    // error log and the exception mapper of the other view models; they run no use case.
    constructor(
        @Suppress("UNUSED_PARAMETER") useCaseExecutorProvider: (kotlinx.coroutines.CoroutineScope) -> usecase.UseCaseExecutor,
        @Suppress("UNUSED_PARAMETER") errorLogger: logger.ErrorLogger,
        @Suppress("UNUSED_PARAMETER") generalDomainToPresentationExceptionMapper: exception.GeneralDomainToPresentationExceptionMapper
    ) : this()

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

    abstract fun createInitialState(): STATE

    private var current: STATE? = null

    /** The latest state; the initial one until the first change. */
    val state: STATE
        get() = current ?: createInitialState().also { setState(it) }

    /** Part D1 (device details): the latest state, under the name some view models call. */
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

    /** Part B (membership renewal): asks the screen to go back. */
    fun navigateBack() {
        navigationData.setValue(NavigationEvent.Back)
    }
}
