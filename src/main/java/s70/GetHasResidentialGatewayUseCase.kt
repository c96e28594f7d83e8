package s70

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import session.AccountSession

/** Whether the signed-in location's gateway is the ISP's residential gateway, as its summary says. */
class GetHasResidentialGatewayUseCase(
    private val customerApi: Lazy<CustomerApi>,
    private val accountSession: AccountSession,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean =
        customerApi.value.getHomeFacade(accountSession.userId, accountSession.locationId, HomeFacade.SUMMARY)
            .map { it.summary?.hasResidentialGateway == true }
            .blockingGet()
}
