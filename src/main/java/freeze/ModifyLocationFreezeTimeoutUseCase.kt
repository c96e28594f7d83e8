/*
 * Changes the home freeze's stored duration by a signed number of minutes, such as the banner's
 * plus or minus mapper gives.
 */
package freeze

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** Lengthens or shortens the home freeze by the request's minutes. */
class ModifyLocationFreezeTimeoutUseCase(
    private val repository: LocationFreezeRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Int, Unit>(coroutineContextProvider) {

    /**
     * The repository never goes below one step: with 20 minutes, a request of -15 leaves 15.
     */
    override suspend fun executeInBackground(request: Int, coroutineScope: CoroutineScope) =
        repository.changeTimeout(request)
}
