package subscription

import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.subscription.Subscription
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import executor.SingleUseCase
import io.reactivex.Maybe
import session.AccountSession

/**
 * The location's service level: full while it has a membership (or needs none), basic while a
 * membership must be bought, none when the cloud has no subscription for it.
 */
class CheckLocationServiceLevelUseCase(
    private val customerApi: Lazy<CustomerApi>,
    private val accountSession: AccountSession,
) : SingleUseCase<ServiceLevelStatus> {

    override fun execute(): Maybe<ServiceLevelStatus> =
        customerApi.value.getHomeFacade(accountSession.userId, accountSession.locationId, HomeFacade.SUBSCRIPTION)
            .map { facade ->
                when (facade.subscription?.status) {
                    null -> ServiceLevelStatus.NONE
                    Subscription.Status.MUST_PURCHASE -> ServiceLevelStatus.BASIC
                    else -> ServiceLevelStatus.FULL
                }
            }.toMaybe()
}
