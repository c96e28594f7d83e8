/*
 * Declares Retrofit endpoints used during onboarding: fetching the home facade as an RxJava
 * Observable and posting a checkpoint update as a Single.
 */
package com.galdenix.common.data.remote.service

import com.galdenix.common.data.core.model.HomeFacadeApiModel
import com.galdenix.common.data.onboarding.model.UpdateOnboardingCheckpointRequestApiModel

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OnBoardingService {
    /**
     * All filters are sent as one query string value.
     */
    @GET("appFacade/home") fun homeFacade(
        @Query("filters") filters: String
    ): Observable<HomeFacadeApiModel>

    @POST("onboardingCheckpoint")
    fun updateCheckpoint(@Body setOnboardingCheckpointRequest: UpdateOnboardingCheckpointRequestApiModel): Single<Any>
}
