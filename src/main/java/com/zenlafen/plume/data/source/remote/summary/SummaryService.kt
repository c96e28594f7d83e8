/*
 * Fetches the appFacade home data with filters=summary, decoded into the same HomeFacade type as
 * subscriptions.
 */
package com.zenlafen.plume.data.source.remote.summary

import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import io.reactivex.Single
import retrofit2.http.GET

interface SummaryService {

    @GET("appFacade/home?filters=summary")
    fun getSummary(): Single<HomeFacade>
}
