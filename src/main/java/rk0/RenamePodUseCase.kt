/*
 * Takes the user and location ids from the session, and the serial number and new name from the
 * request. It then waits for the cloud to store the name, so a failure surfaces as the exception
 * executeInBackground throws.
 */
package rk0

import com.galdenix.common.data.model.PutPodRequest
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.nodedetails.model.NodeRenameRequestDomainModel
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/** Gives the pod of the session's location its new name in the cloud. */
class RenamePodUseCase(
    private val service: CustomerApi,
    private val session: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<NodeRenameRequestDomainModel, Unit>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: NodeRenameRequestDomainModel, coroutineScope: CoroutineScope) {
        val userId = session.userId
        val locationId = session.locationId
        // Throws IllegalStateException before any call when either id is null or empty.
        check(!userId.isNullOrEmpty() && !locationId.isNullOrEmpty()) { "No signed-in location" }
        // blockingGet waits for the answer and rethrows its error.
        service.putPodName(userId, locationId, request.serialNumber, PutPodRequest(request.nodeName)).blockingGet()
    }
}
