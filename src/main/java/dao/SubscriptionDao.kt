package dao

import com.zenlafen.plume.domain.entity.subscription.Subscription
import io.reactivex.Completable
import io.reactivex.Maybe

/** The cached membership of each location (table Subscription, keyed by the location id). */
interface SubscriptionDao {
    fun insert(subscription: Subscription): Completable

    fun findByLocationId(locationId: String?): Maybe<Subscription>

    fun clear()
}
