/*
 * Adapts the shared base view model so a screen runs two kinds of use case through one Executor.
 * BackgroundExecuteUseCase calls go to the UseCaseExecutor that the base class supplies.
 * SingleUseCase calls are Rx streams subscribed here: they work on the io scheduler and answer on
 * the main thread. The executeUseCase… methods send failures to handleError, while the execute…
 * methods take the caller's own error callback. Rx subscriptions collect in one
 * CompositeDisposable, which onCleared empties before the base class clears.
 */
package baseviewmodel

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.internal.exception.model.PresentationException
import exception.DomainToPresentationExceptionMapper
import executor.SingleUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/**
 * The app's base view model for the view models that run their use cases through [executor] (cloud
 * use cases and the app's one-shot Rx use cases alike) and post their failures as presentation
 * errors.
 */
abstract class BaseViewModel<VIEW_STATE : Any, COMMAND : Any>(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: DomainToPresentationExceptionMapper
) : com.galdenix.common.presentation.viewmodel.BaseViewModel<VIEW_STATE, COMMAND>(
    useCaseExecutorProvider, errorLogger, generalExceptionMapper
) {

    /** The screen's first state. */
    abstract fun createInitialState(): VIEW_STATE

    override fun initialState(): VIEW_STATE = createInitialState()

    /**
     * Holds each subscription that the SingleUseCase execute overload makes, so onCleared can
     * dispose of them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Built on the first call to executor(), so one Executor wrapping getUseCaseExecutor()'s
     * result serves the view model for its whole life.
     */
    private val runner by lazy { Executor(getUseCaseExecutor()) }

    protected fun executor(): Executor = runner

    /** Shows [exception] on the screen. */
    protected fun postError(exception: PresentationException) = notifyError(exception)

    override fun onCleared() {
        // Disposing the Rx subscriptions before the base class clears keeps their main-thread
        // callbacks from reaching a cleared view model; clear() also leaves the container usable.
        disposables.clear()
        super.onCleared()
    }

    /** Runs use cases under the names the device list calls; each result comes back on the main thread. */
    inner class Executor(private val executor: UseCaseExecutor) {

        fun <REQUEST, RESULT> executeUseCase(
            useCase: BackgroundExecuteUseCase<REQUEST, RESULT>,
            request: REQUEST,
            onSuccess: (RESULT) -> Unit
        ) = executor.execute(useCase, request, onSuccess) { handleError(it) }

        fun <RESULT> executeUseCaseWithResult(useCase: BackgroundExecuteUseCase<Unit, RESULT>, onSuccess: (RESULT) -> Unit) =
            executor.execute(useCase, onSuccess) { handleError(it) }

        /**
         * Unlike the other executeUseCase overloads, this one takes the Rx path of execute below,
         * so its subscription is tracked in disposables.
         */
        fun <RESULT : Any> executeUseCaseWithResult(useCase: SingleUseCase<RESULT>, onSuccess: (RESULT) -> Unit) =
            execute(useCase, onSuccess) { handleError(it) }

        fun <RESULT> execute(
            useCase: BackgroundExecuteUseCase<Unit, RESULT>,
            onSuccess: (RESULT) -> Unit,
            onError: (DomainException) -> Unit
        ) = executor.execute(useCase, onSuccess, onError)

        /**
         * onError always gets a DomainException: one already of that type passes through, and any
         * other Throwable, e.g. an IOException, is wrapped in UnknownDomainException. A source
         * that completes without a value, as a Maybe may, calls neither callback.
         */
        fun <RESULT : Any> execute(useCase: SingleUseCase<RESULT>, onSuccess: (RESULT) -> Unit, onError: (DomainException) -> Unit) {
            disposables.add(
                useCase.execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onSuccess) { throwable ->
                        onError(throwable as? DomainException ?: UnknownDomainException(throwable))
                    }
            )
        }

        fun <REQUEST, RESULT> executeWithArgs(
            useCase: BackgroundExecuteUseCase<REQUEST, RESULT>,
            request: REQUEST,
            onSuccess: (RESULT) -> Unit,
            onError: (DomainException) -> Unit
        ) = executor.execute(useCase, request, onSuccess, onError)
    }
}
