/*
 * Retrofit declarations that read home/away events and motion history, each fetched once as a
 * Single.
 */
package com.zenlafen.plume.data.source.remote.homeAway

import com.galdenix.common.data.model.HomeAwayEvent
import history.LiveHistoryEvent
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Defaults of getLiveHistoryEvents are evaluated on each call: from is now in epoch seconds minus
 * 86400, so a call at 1,700,000,000,000 ms sends from=1699913600.
 */
interface MotionService {

    @GET("homeaway/events")
    fun getHomeAwayEvents(): Single<List<HomeAwayEvent>>

    // Defaults to the last 24 hours of motion events, newest first
    @GET("homesecurity/events/history")
    fun getLiveHistoryEvents(
        @Query("from") from: Long = System.currentTimeMillis() / 1000 - 86400,
        @Query("category") category: String = "motion",
        @Query("limit") limit: Int = 200,
        @Query("sort") sort: Boolean = true
    ): Single<List<LiveHistoryEvent>>
}
