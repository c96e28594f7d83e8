package freeze

import com.galdenix.wifi.domain.freeze.model.LocationFreezeCurrentStateDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** The home freeze now: never set up, idle, or running with its time left. */
class GetLocationFreezeCurrentStateUseCase(
    private val repository: LocationFreezeRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, LocationFreezeCurrentStateDomainModel>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): LocationFreezeCurrentStateDomainModel =
        repository.currentState()
}
