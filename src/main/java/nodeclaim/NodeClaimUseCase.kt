package nodeclaim

import com.galdenix.common.data.core.model.NodeClaimRequestApiModel
import com.galdenix.common.data.remote.service.NodeService
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.nodeclaim.model.NodeClaimRequestDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import onboarding.ClaimNodeResult
import onboarding.ClaimNodeState
import retrofit2.HttpException

/**
 * Claims a pod for the location in the cloud (POST `nodes`). The cloud refusing it (e.g. a pod
 * another account holds) is a failed claim; a call that does not reach the cloud fails the use
 * case.
 */
class NodeClaimUseCase(
    private val nodeService: NodeService,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<NodeClaimRequestDomainModel, ClaimNodeResult>(coroutineContextProvider) {
    override suspend fun executeInBackground(request: NodeClaimRequestDomainModel, coroutineScope: CoroutineScope): ClaimNodeResult =
        try {
            val response = nodeService.claim(
                NodeClaimRequestApiModel(
                    request.serialNumber, request.radioMac24, request.radioMac50, request.ethernetMac,
                    request.ethernet1Mac, request.claimKey, request.model, request.hybridCheck
                )
            ).blockingGet()
            val nodeId = response?.claimed?.firstOrNull()?.id.orEmpty()
            ClaimNodeResult.Completed(ClaimNodeState.Claimed, nodeId)
        } catch (refused: HttpException) {
            ClaimNodeResult.Completed(ClaimNodeState.Failed(refused))
        }
}
