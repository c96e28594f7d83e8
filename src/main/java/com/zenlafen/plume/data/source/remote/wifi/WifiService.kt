/*
 * Retrofit declarations for the WiFi dashboard and access-zone keys of one customer location. Keys
 * are addressed by an integer zoneId and keyId, which Retrofit writes into the path as decimal
 * text. Create, update and delete each answer with a list of Password objects.
 */
package com.zenlafen.plume.data.source.remote.wifi

import com.galdenix.residential.data.wifinetwork.model.PasswordInvitationApiModel
import com.zenlafen.plume.data.model.entity.WiFiDashboard
import com.zenlafen.plume.domain.entity.device.Password
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface WifiService {

    @GET("Customers/{userId}/locations/{locationId}/appFacade/wifiDashboard")
    fun getWiFiDashboard(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String
    ): Single<WiFiDashboard>

    /**
     * Retrofit's RxJava adapter emits the decoded list once and then completes, so this Observable
     * never yields more than one item.
     */
    @POST("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones/{zoneId}/keys")
    fun createPassword(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String,
        @Path("zoneId") zoneId: Int,
        @Body password: Password
    ): Observable<List<Password>>

    /**
     * Sends no request body, so only the zone and key path values identify the key the invitation
     * is for.
     */
    @POST("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones/{zoneId}/keys/{keyId}/invitations")
    fun createPasswordInvitation(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String,
        @Path("zoneId") zoneId: Int,
        @Path("keyId") keyId: Int
    ): Single<PasswordInvitationApiModel>

    @PUT("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones/{zoneId}/keys/{keyId}")
    fun updatePassword(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String,
        @Path("zoneId") zoneId: Int,
        @Path("keyId") keyId: Int,
        @Body password: Password
    ): Observable<List<Password>>

    @DELETE("Customers/{userId}/locations/{locationId}/wifiNetwork/accessZones/{zoneId}/keys/{keyId}")
    fun deleteZoneKey(
        @Path("userId") userId: String?,
        @Path("locationId") locationId: String,
        @Path("zoneId") zoneId: Int,
        @Path("keyId") keyId: Int
    ): Single<List<Password>>
}
