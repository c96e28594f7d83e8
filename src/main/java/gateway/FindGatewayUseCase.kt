package gateway

import com.galdenix.common.data.core.model.SummaryResponseApiModel
import com.galdenix.common.data.remote.service.NodeService
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.gatewayclaiming.model.GatewayStateDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

/**
 * Looks for the location's gateway among its pods in the cloud: one online is [GatewayStateDomainModel.Found];
 * pods that are all offline are still [GatewayStateDomainModel.WaitingForSignal]; no pod at all is
 * [GatewayStateDomainModel.NotFound].
 */
class FindGatewayUseCase(
    private val nodeService: NodeService,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, GatewayStateDomainModel>(coroutineContextProvider) {
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): GatewayStateDomainModel {
        val response = nodeService.nodes().execute()
        val nodes = response.body()?.nodes ?: throw HttpException(response)
        return when {
            nodes.isEmpty() -> GatewayStateDomainModel.NotFound
            nodes.any { it.connectionState == SummaryResponseApiModel.ConnectionState.CONNECTED } -> GatewayStateDomainModel.Found
            else -> GatewayStateDomainModel.WaitingForSignal
        }
    }
}
