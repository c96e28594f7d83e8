/*
 * Starts the home freeze through the repository, which pauses each chosen device and person and
 * stores the end time.
 */
package freeze

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** Starts the home freeze for the chosen people and devices. */
class StartLocationFreezeUseCase(
    private val repository: LocationFreezeRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider) {

    /**
     * Blocks on one cloud call for each device and person.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Unit =
        repository.start()
}
