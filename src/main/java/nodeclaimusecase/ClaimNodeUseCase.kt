/*
 * Sends a claim for a node to the cloud under the session's user and location and turns the
 * outcome into a NodeClaimResult. Success gives Completed. Any throwable from the call gives an
 * Error carrying the request's serial number as the node id and a failure kind chosen from the
 * exception.
 */
package nodeclaimusecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.nodeclaim.model.NodeClaimRequestDomainModel
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.node.NodeClaimRequest
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import nodeclaim.NodeClaimErrorType
import nodeclaim.NodeClaimResult
import retrofit2.HttpException
import session.AccountSession
import java.io.IOException
import java.io.InterruptedIOException

/**
 * Claims the node for the session's location in the cloud. A refusal of the cloud (an HTTP
 * error) means the code names no node this location may claim; a timeout and an unreachable
 * cloud are told apart; any other failure is unknown.
 */
class ClaimNodeUseCase(
    private val service: CustomerApi,
    private val session: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<NodeClaimRequestDomainModel, NodeClaimResult>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: NodeClaimRequestDomainModel, coroutineScope: CoroutineScope): NodeClaimResult {
        val userId = session.userId
        val locationId = session.locationId
        // This check runs before the try, so a session without a user or location fails the use
        // case with IllegalStateException instead of giving an Error.
        check(!userId.isNullOrEmpty() && !locationId.isNullOrEmpty()) { "No signed-in location" }
        return try {
            service.claimNode(
                userId, locationId,
                NodeClaimRequest(
                    serialNumber = request.serialNumber,
                    radioMac24 = request.radioMac24,
                    radioMac50 = request.radioMac50,
                    ethernetMac = request.ethernetMac,
                    ethernet1Mac = request.ethernet1Mac,
                    claimKey = request.claimKey,
                    model = request.model,
                    hybridCheck = request.hybridCheck
                )
            ).blockingGet()
            NodeClaimResult.Completed
        } catch (e: Throwable) {
            // blockingGet wraps checked exceptions in a RuntimeException, so one level is
            // unwrapped to reach the I/O failure. An HttpException is kept as it is, even when it
            // has a cause.
            val cause = if (e is RuntimeException && e.cause != null && e !is HttpException) e.cause!! else e
            // InterruptedIOException is a kind of IOException, so it is tested first. A
            // SocketTimeoutException wrapped by blockingGet ends as Timeout, and an
            // UnknownHostException ends as NetworkError.
            NodeClaimResult.Error(
                request.serialNumber,
                when (cause) {
                    is HttpException, is com.zenlafen.plume.data.source.remote.api.ApiException -> NodeClaimErrorType.InvalidCode
                    is InterruptedIOException -> NodeClaimErrorType.Timeout
                    is IOException -> NodeClaimErrorType.NetworkError
                    else -> NodeClaimErrorType.Unknown(cause)
                }
            )
        }
    }
}
