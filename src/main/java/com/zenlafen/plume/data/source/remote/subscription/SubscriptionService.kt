/*
 * Fetches the appFacade home data with filters=subscription, the same path SummaryService reads
 * with filters=summary.
 */
package com.zenlafen.plume.data.source.remote.subscription

import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import io.reactivex.Single
import retrofit2.http.GET

interface SubscriptionService {

    @GET("appFacade/home?filters=subscription")
    fun getSubscription(): Single<HomeFacade>
}
