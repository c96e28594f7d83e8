/*
 * Makes one home-view request for the session's user and location, asking only for the
 * subscription and summary parts, and maps it into an optional membership state paired with the
 * gateway's connection state.
 */
package mainscreen

import account.ConnectionState
import account.SubscriptionState
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import connection.ConnectionStateDomainModel
import io.reactivex.Observable
import session.AccountSession

/** The location's membership and whether its gateway is online, as the cloud's home view has them. */
class MainUseCase(
    private val customerApi: Lazy<CustomerApi>,
    private val accountSession: AccountSession,
) {

    /**
     * The session's ids are read when this is called, not when the result is subscribed.
     */
    fun subscriptionAndConnection(): Observable<Pair<SubscriptionState?, ConnectionState>> =
        customerApi.value.getHomeFacade(
            accountSession.userId,
            accountSession.locationId,
            "${HomeFacade.SUBSCRIPTION},${HomeFacade.SUMMARY}"
        ).map { facade ->
            val subscription = facade.subscription?.let {
                // A membership renews when it expires.
                SubscriptionState(expiresAt = it.expiresAt, renewalDate = it.expiresAt, durationMonths = it.term)
            }
            // A missing summary, or any state other than CONNECTED, counts as disconnected.
            val connected = facade.summary?.gatewayConnectionState == SummaryResponse.ConnectionState.CONNECTED
            subscription to ConnectionState(
                if (connected) ConnectionStateDomainModel.CONNECTED else ConnectionStateDomainModel.DISCONNECTED
            )
        }.toObservable()
}
