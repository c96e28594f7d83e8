package ck

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor

/**
 * The view model's executor under the names that some view models call it by: [observe] runs a use
 * case that takes no input, [execute] one that takes [request]; the result goes to onSuccess, a
 * failure to onFailure.
 */
class ObservingUseCaseExecutor(private val executor: UseCaseExecutor) {

    fun <RESULT> observe(
        useCase: BackgroundExecuteUseCase<Unit, RESULT>,
        onSuccess: (RESULT) -> Unit = {},
        onFailure: (DomainException) -> Unit = {}
    ): UseCaseExecutor.Subscription = executor.execute(useCase, Unit, onSuccess, onFailure)

    fun <REQUEST, RESULT> execute(
        useCase: BackgroundExecuteUseCase<REQUEST, RESULT>,
        request: REQUEST,
        onSuccess: (RESULT) -> Unit = {},
        onFailure: (DomainException) -> Unit = {}
    ): UseCaseExecutor.Subscription = executor.execute(useCase, request, onSuccess, onFailure)

    /** [observe] under the name their view models call it by. */
    fun <RESULT> call(
        useCase: BackgroundExecuteUseCase<Unit, RESULT>,
        block: (RESULT) -> Unit = {},
        onError: (DomainException) -> Unit = {}
    ): UseCaseExecutor.Subscription = observe(useCase, block, onError)
}
