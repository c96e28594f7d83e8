/*
 * Declares a Retrofit endpoint that fetches the home/away events for one user's location as a
 * list, emitted once through an RxJava Single.
 */
package com.zenlafen.plume.data.source.remote.homeAway

import com.zenlafen.plume.domain.entities.meldaro.HomeAwayEvent

import io.reactivex.Single as w

import retrofit2.http.GET
import retrofit2.http.Path

interface HomeAwayService {
    /**
     * Both path values are substituted into this relative URL, which is resolved against the
     * Retrofit base URL. The return type w is RxJava's Single under an import alias.
     */
    @GET("Customers/{userId}/locations/{locationId}/homeaway/events")
    fun getEvents(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String
    ): w<List<HomeAwayEvent>>
}
