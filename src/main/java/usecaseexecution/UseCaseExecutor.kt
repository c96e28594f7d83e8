package usecaseexecution

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * The app's use case executor ([executor]) under the names that some view models call it by:
 * the result goes to doOnSuccess, a failure to doOnError.
 */
class UseCaseExecutor(val executor: com.galdenix.common.domain.base.usecase.UseCaseExecutor) {

    fun <REQUEST, RESULT> execute(
        useCase: BackgroundExecuteUseCase<REQUEST, RESULT>,
        value: REQUEST,
        doOnSuccess: (RESULT) -> Unit = {},
        doOnError: (DomainException) -> Unit = {}
    ) = executor.execute(useCase, value, doOnSuccess, doOnError)

    fun <RESULT> execute(
        useCase: BackgroundExecuteUseCase<Unit, RESULT>,
        doOnSuccess: (RESULT) -> Unit = {},
        doOnError: (DomainException) -> Unit = {}
    ) = executor.execute(useCase, Unit, doOnSuccess, doOnError)

    /** Runs [useCase] and hands its result on; a failure is dropped (a trailing lambda is the success). */
    fun <RESULT> execute(
        useCase: BackgroundExecuteUseCase<Unit, RESULT>,
        doOnSuccess: (RESULT) -> Unit
    ) = executor.execute(useCase, Unit, doOnSuccess, {})

    /** Collects [useCase], handing each value on; a failure is dropped. */
    fun <RESULT> execute(
        useCase: com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase<Unit, RESULT>,
        doOnNext: (RESULT) -> Unit
    ) = executor.execute(useCase, doOnNext, {})
}
