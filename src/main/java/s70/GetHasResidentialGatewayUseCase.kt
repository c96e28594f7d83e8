package s70

import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import executor.SingleUseCase
import io.reactivex.Maybe
import session.AccountSession

/** Whether the signed-in location's gateway is the ISP's residential gateway, as its summary says. */
class GetHasResidentialGatewayUseCase(
    private val customerApi: Lazy<CustomerApi>,
    private val accountSession: AccountSession,
) : SingleUseCase<Boolean> {

    override fun execute(): Maybe<Boolean> =
        customerApi.value.getHomeFacade(accountSession.userId, accountSession.locationId, HomeFacade.SUMMARY)
            .map { it.summary?.hasResidentialGateway == true }
            .toMaybe()
}
