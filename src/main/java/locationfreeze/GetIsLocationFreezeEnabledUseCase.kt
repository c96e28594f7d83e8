/*
 * Answers whether the freeze is enabled by asking the freeze repository directly. The call runs
 * through the background use case base, and the request carries nothing.
 */
package locationfreeze

import freeze.LocationFreezeRepository
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** Whether the location may use the home freeze. */
class GetIsLocationFreezeEnabledUseCase(
    private val repository: LocationFreezeRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean =
        repository.isEnabled()
}
