/*
 * Reads the location's pods from the customer repository, skipping any cache, and returns the list
 * to the suspending caller.
 */
package s70

import com.galdenix.wifi.domain.core.model.CachePolicy
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.core.model.NodeDomainModel
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** The location's pods as the cloud lists them now. */
class GetNodesDetailsUseCase(
    private val customerRepository: CustomerRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, List<NodeDomainModel>>(coroutineContextProvider) {

    /**
     * NETWORK_ONLY asks for a fresh fetch. blockingFirst waits for the first list emitted and
     * returns an empty list if the stream completes without emitting one.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): List<NodeDomainModel> =
        customerRepository.getNodes(CachePolicy.NETWORK_ONLY).blockingFirst(emptyList())
}
