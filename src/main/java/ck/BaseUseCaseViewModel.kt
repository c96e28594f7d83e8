package ck

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/**
 * The app's base view model for the view models that run their use
 * cases themselves and take the screen's retry as [onRetry].
 */
abstract class BaseUseCaseViewModel<VIEW_STATE : Any, COMMAND : Any>(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger?
) : BaseViewModel<VIEW_STATE, COMMAND>(useCaseExecutorProvider, errorLogger) {

    /** The user asks to try again after a failure. */
    open fun onRetry() = Unit
}
