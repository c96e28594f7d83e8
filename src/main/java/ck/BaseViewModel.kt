package ck

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.internal.exception.model.PresentationException
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import presentation.PresentationDestination

/**
 * The app's base view model for the view models that name their first state [createInitialState]
 * and ask for dialogs, navigation and a retry under these names.
 */
abstract class BaseViewModel<VIEW_STATE : Any, COMMAND : Any>(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger? = ErrorLogger,
    generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper? = DomainToPresentationExceptionMapper()
) : com.galdenix.common.presentation.viewmodel.BaseViewModel<VIEW_STATE, COMMAND>(
    useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper
) {

    /**
     * For view models that name only their error logger; their use cases run on
     * the app's executor.
     */
    constructor(errorLogger: ErrorLogger?) : this(
        { scope -> app.AppComponentHolder.appComponent().useCaseExecutorProvider(scope) }, errorLogger, null
    )

    open fun createInitialState(): VIEW_STATE = throw IllegalStateException("${this::class.simpleName} names no first state")

    override fun initialState(): VIEW_STATE = createInitialState().also {
        // OnInit runs once, after the first state, on the main thread.
        if (!initStarted) {
            initStarted = true
            android.os.Handler(android.os.Looper.getMainLooper()).post { onInit() }
        }
    }

    private var initStarted = false

    /** Work that the view model starts once its screen first reads its state (loading what it shows). */
    protected open fun onInit() = Unit

    protected fun showDialog(command: COMMAND) = notify(command)

    protected fun emitNavigation(destination: PresentationDestination) = navigate(destination)

    /** Moves the flow on to [destination], as [emitNavigation]. */
    protected fun emitEvent(destination: PresentationDestination) = navigate(destination)

    protected fun useCaseExecutor(): UseCaseExecutor = getUseCaseExecutor()

    protected fun emitEffect(command: COMMAND) = notify(command)

    protected fun submitCommand(command: COMMAND) = notify(command)

    /** Shows [exception] on the screen, as the screen shows errors. */
    protected fun setState(exception: PresentationException) = notifyError(exception)

    /** Logs a use case's failure and shows it as the general mapper presents it. */
    protected fun notifyError(exception: DomainException) = handleError(exception)

    /** The screen starts (again): view models that load what it shows start here. */
    open fun onStart() = Unit
    /** A failure that the screen shows as the general mapper presents it. */
    protected fun showError(command: error.ErrorCommand) = handleError(command.domainException)

    /** The screen is shown again: view models that show what the cloud holds read it anew. */
    open fun refreshDevices() = Unit

    /** Starts the screen over from its first state, as the user asks after a failure. */
    protected open fun retry() = updateState(createInitialState())

    /** Leaves the screen, so the user tries again from the step before. */
    protected fun reload() = navigateBack()

    /** A failure to show, as the general mapper presents it. */
    protected fun emitError(event: errors.ErrorEvent) = handleError(
        event.throwable as? DomainException
            ?: com.galdenix.common.domain.base.model.exception.UnknownDomainException(event.throwable ?: IllegalStateException("Unknown failure"))
    )

    /** Moves the flow on to [destination] (an effect that leads elsewhere). */
    protected fun sendEffect(destination: PresentationDestination) = navigate(destination)

    // The names its view model calls the state, the executor and the messages by.
    private val mutableMessages = event.LiveEvent<String>()

    /** Short texts for the screen to show once (e.g. in a snackbar). */
    val messages: androidx.lifecycle.LiveData<String> = mutableMessages

    protected fun executor(): ObservingUseCaseExecutor = ObservingUseCaseExecutor(getUseCaseExecutor())

    protected fun state(): VIEW_STATE = currentViewState()

    protected fun setState(newState: VIEW_STATE) = updateState(newState)

    protected fun showMessage(message: String) = mutableMessages.setValue(message)

    protected fun showError(exception: com.galdenix.common.presentation.internal.exception.model.PresentationException) =
        notifyError(exception)

    // The names its view model starts, updates, commands and closes by.
    /** Starts what the screen's state follows; view models that follow something override it. */
    protected open fun observeState() = Unit

    protected fun setState(update: (VIEW_STATE) -> VIEW_STATE) = updateState(update)

    protected fun sendCommand(command: COMMAND) = notify(command)

    /** The arguments the screen was opened with. */
    var screenArguments: navigation.ScreenArguments = navigation.ScreenArguments()

    protected fun screenArguments(): navigation.ScreenArguments = screenArguments

    /** Closes the screen. */
    protected fun dismiss() = navigateBack()

    // The debug screen's view model: its start and the outcome messages it shows.
    /** The screen is made: view models that read what it shows first start here. */
    open fun onCreate() = Unit

    private val mutableResultMessages = event.LiveEvent<ck.DebugResult>()

    /** The outcomes of the user's actions, each shown once. */
    val resultMessages: androidx.lifecycle.LiveData<ck.DebugResult> = mutableResultMessages

    protected fun postMessage(message: String) = mutableResultMessages.setValue(ck.DebugResult.Success(message))

    protected fun postError(exception: com.galdenix.common.presentation.internal.exception.model.PresentationException) =
        mutableResultMessages.setValue(ck.DebugResult.Failure(exception.message ?: exception.toString()))

    // The names its view model reads the state, updates it and sends commands by.
    /** The screen's states. */
    protected val stateData: androidx.lifecycle.LiveData<VIEW_STATE> get() = viewState

    /** The latest state. */
    protected val currentState: VIEW_STATE get() = currentViewState()

    protected fun updateStateWith(update: (VIEW_STATE) -> VIEW_STATE) = updateState(update)

    protected fun postCommand(command: COMMAND) = notify(command)
}
