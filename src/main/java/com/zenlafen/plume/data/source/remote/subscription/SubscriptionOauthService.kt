/*
 * Retrofit declaration that calls the OAuth authorize endpoint with a caller-supplied redirect URI
 * and fixed client and response-type defaults.
 */
package com.zenlafen.plume.data.source.remote.subscription

import io.reactivex.Completable
import retrofit2.http.GET
import retrofit2.http.Query

interface SubscriptionOauthService {

    @GET("provisioning/oauth/authorize")
    fun renewSubscription(
        @Query("redirect_uri") redirectUri: String,
        @Query("client_id") clientId: String = "CLIENT_ID_PLACEHOLDER",
        @Query("response_type") responseType: String = "code",
        @Query("userInfo") userInfo: String = ""
    ): Completable
}
