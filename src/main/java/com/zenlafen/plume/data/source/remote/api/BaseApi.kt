/*
 * Declares Retrofit HTTP endpoints for notification subscription, device-token registration and
 * several token creation, refresh and exchange calls. Each call issues one request when
 * subscribed. Path segments in braces are filled from the @Path arguments, and @Body objects are
 * serialized by the configured converter. Responses arrive as RxJava Singles, except the
 * device-token call, which returns a Completable and so yields no body.
 */
package com.zenlafen.plume.data.source.remote.api

import com.zenlafen.plume.data.model.entity.DefaultPartnerLoginResponse
import com.zenlafen.plume.data.model.entity.DeviceToken
import com.zenlafen.plume.data.model.entity.JcomLoginResponse
import com.zenlafen.plume.data.model.entity.PubNubKeys
import com.zenlafen.plume.data.model.hallasan.DefaultPlatformTokenRefresh
import com.zenlafen.plume.data.model.hallasan.ExchangeTokenRequest
import com.zenlafen.plume.data.model.hallasan.ExchangedToken
import com.zenlafen.plume.data.model.hallasan.SaToken
import com.zenlafen.plume.data.model.hallasan.SaTokenRefreshRequest
import com.zenlafen.plume.data.model.hallasan.SaTokenRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface BaseApi {

    @POST("notifications/Customers/{userId}/locations/{locationId}/subscribe")
    fun pubnubSubscribe(@Path("userId") userId: String, @Path("locationId") locationId: String): Single<PubNubKeys>

    @POST("notifications/Customers/{userId}/deviceTokens")
    fun updateDeviceToken(@Path("userId") userId: String, @Body deviceToken: DeviceToken?): Completable

    @POST("provisioning/fuji/exchangeToken")
    fun jcomTokenRefresh(@Body request: DefaultPlatformTokenRefresh): Single<JcomLoginResponse>

    /**
     * Takes the same request body as jcomTokenRefresh, but the partner is chosen by loginId in the
     * path and the response type differs.
     */
    @POST("provisioning/sso/partners/{loginId}/refreshToken")
    fun tokenRefresh(
        @Path("loginId") loginId: String,
        @Body request: DefaultPlatformTokenRefresh
    ): Single<DefaultPartnerLoginResponse>

    @POST("provisioning/hallasan/saToken")
    fun createSaToken(@Body request : SaTokenRequest) : Single<SaToken>

    @POST("provisioning/hallasan/refreshToken")
    fun refreshSaToken(@Body request: SaTokenRefreshRequest) : Single<SaToken>

    /**
     * Sent with PUT, unlike the other token calls here, which use POST.
     */
    @PUT("provisioning/hallasan/exchangeToken")
    fun exchangeSamsungToken(@Body request: ExchangeTokenRequest): Single<ExchangedToken>
}
