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
abstract class BaseViewModel<STATE : Any, COMMAND : Any> : ViewModel() {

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
