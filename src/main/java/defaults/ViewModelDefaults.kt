package defaults

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import diagnostics.Stopwatch
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/** How a view model that names nothing else runs its use cases: in its scope, failures logged. */
class ViewModelDefaults : (CoroutineScope) -> UseCaseExecutor {
    override fun invoke(scope: CoroutineScope): UseCaseExecutor = UseCaseExecutor(scope, Stopwatch(), ErrorLogger)
}
