package com.galdenix.common.domain.base.usecase

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import diagnostics.Stopwatch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * Runs use cases for a view model inside its scope and hands the outcome back on the scope's
 * context: the result to onSuccess, a failure (as a [DomainException]) to onError. Work is
 * cancelled with the scope, or with the [Subscription] that each call returns.
 */
class UseCaseExecutor(
    private val coroutineScope: CoroutineScope,
    private val stopwatch: Stopwatch,
    private val errorLogger: ErrorLogger
) {

    fun <REQUEST, RESULT> execute(
        useCase: BackgroundExecuteUseCase<REQUEST, RESULT>,
        value: REQUEST,
        onSuccess: (RESULT) -> Unit = {},
        onError: (DomainException) -> Unit = {}
    ): Subscription = Subscription(
        coroutineScope.launch {
            val startedAt = stopwatch.start()
            val result = try {
                useCase.execute(value)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                errorLogger.log(
                    throwable,
                    "${useCase::class.simpleName} failed after ${stopwatch.elapsedSince(startedAt)} ms"
                )
                onError(throwable as? DomainException ?: UnknownDomainException(throwable))
                return@launch
            }
            onSuccess(result)
        }
    )

    fun <RESULT> execute(
        useCase: BackgroundExecuteUseCase<Unit, RESULT>,
        onSuccess: (RESULT) -> Unit = {},
        onError: (DomainException) -> Unit = {}
    ): Subscription = execute(useCase, Unit, onSuccess, onError)

    /** [execute] with an input, under the names some view models call. */
    fun <REQUEST, RESULT> executeWithInput(
        useCase: BackgroundExecuteUseCase<REQUEST, RESULT>,
        input: REQUEST,
        onSuccess: (RESULT) -> Unit = {},
        onFailure: (DomainException) -> Unit = {}
    ): Subscription = execute(useCase, input, onSuccess, onFailure)

    /** [execute] without input, under the name its view model calls. */
    fun <RESULT> observe(
        useCase: BackgroundExecuteUseCase<Unit, RESULT>,
        onNext: (RESULT) -> Unit = {},
        onError: (DomainException) -> Unit = {}
    ): Subscription = execute(useCase, Unit, onNext, onError)

    /** [execute] with a request, under the name its view model calls. */
    fun <REQUEST, RESULT> executeWithRequest(
        useCase: BackgroundExecuteUseCase<REQUEST, RESULT>,
        request: REQUEST,
        onSuccess: (RESULT) -> Unit = {},
        onError: (DomainException) -> Unit = {}
    ): Subscription = execute(useCase, request, onSuccess, onError)

    /** [execute] with an input, under the names some view models call. */
    fun <REQUEST, RESULT> executeWithParameter(
        useCase: BackgroundExecuteUseCase<REQUEST, RESULT>,
        parameter: REQUEST,
        onSuccess: (RESULT) -> Unit = {},
        onError: (DomainException) -> Unit = {}
    ): Subscription = execute(useCase, parameter, onSuccess, onError)

    /** Runs [useCase], which takes no input, as [execute] does. */
    fun <RESULT> executeWithoutParameter(
        useCase: BackgroundExecuteUseCase<Unit, RESULT>,
        onSuccess: (RESULT) -> Unit = {},
        onError: (DomainException) -> Unit = {}
    ): Subscription = execute(useCase, Unit, onSuccess, onError)

    /**
     * Collects [useCase] (no input), handing each value to onNext; a
     * failure ends the stream and goes to onError as [execute] hands it.
     */
    fun <RESULT> execute(
        useCase: ContinuousExecuteUseCase<Unit, RESULT>,
        onNext: (RESULT) -> Unit = {},
        onError: (DomainException) -> Unit = {}
    ): Subscription = Subscription(
        coroutineScope.launch {
            try {
                useCase.execute(Unit).collect { onNext(it) }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                errorLogger.log(throwable, "${useCase::class.simpleName} failed")
                onError(throwable as? DomainException ?: UnknownDomainException(throwable))
            }
        }
    )

    /** [execute] of a continuous use case, under the names the claim screen calls. */
    fun <RESULT> observe(
        useCase: ContinuousExecuteUseCase<Unit, RESULT>,
        block: (RESULT) -> Unit = {},
        onError: (DomainException) -> Unit = {}
    ): Subscription = execute(useCase, block, onError)

    /** [execute] of a continuous use case, under the name the Wi-Fi view models call. */
    fun <RESULT> subscribe(
        useCase: ContinuousExecuteUseCase<Unit, RESULT>,
        onSuccess: (RESULT) -> Unit = {},
        onError: (DomainException) -> Unit = {}
    ): Subscription = execute(useCase, onSuccess, onError)

    /** A running use case call; [cancel] stops it and its callbacks. */
    class Subscription(private val job: Job) {

        fun cancel() = job.cancel()
    }
}
