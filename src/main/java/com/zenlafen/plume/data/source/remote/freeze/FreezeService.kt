/*
 * Retrofit declarations for freeze and auto-expire timeout calls, each scoped under a customer and
 * location path. Device calls address a device by macId and a named freezeTemplate. Location calls
 * read, patch or remove the shared autoExpire setting, and person calls set or remove it for one
 * personId. Completable calls return no body and only signal success or an HTTP error, while
 * Single calls decode one response object.
 */
package com.zenlafen.plume.data.source.remote.freeze

import com.zenlafen.plume.domain.entity.device.Freeze
import com.zenlafen.plume.domain.entity.device.TimeTemplate
import com.zenlafen.plume.domain.entity.device.TimeoutAutoExpire
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

interface FreezeService {

    /**
     * Uses the plural freezes segment with no template, so it targets every template of the device
     * at once, unlike deleteDeviceFreezeTemplate.
     */
    @DELETE("Customers/{userId}/locations/{locationId}/devices/{macId}/freezes")
    fun deleteAllDeviceFreezeTemplate(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String,
        @Path("macId") macId: String
    ): Completable

    /**
     * PUT sends the TimeTemplate as the JSON body and decodes the resulting Freeze.
     */
    @PUT("Customers/{userId}/locations/{locationId}/devices/{macId}/freeze/{freezeTemplate}")
    fun freezeDevice(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String,
        @Path("macId") macId: String,
        @Path("freezeTemplate") freezeTemplate: String,
        @Body timeTemplate: TimeTemplate
    ): Single<Freeze>

    @DELETE("Customers/{userId}/locations/{locationId}/devices/{macId}/freeze/{freezeTemplate}")
    fun deleteDeviceFreezeTemplate(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String,
        @Path("macId") macId: String,
        @Path("freezeTemplate") freezeTemplate: String
    ): Completable

    @GET("Customers/{userId}/locations/{locationId}/freeze/autoExpire")
    fun getHome(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String
    ): Single<TimeoutAutoExpire>

    /**
     * PATCH on the same path that getHome reads and deleteHome clears.
     */
    @PATCH("Customers/{userId}/locations/{locationId}/freeze/autoExpire")
    fun setHome(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String,
        @Body timeoutAutoExpire: TimeoutAutoExpire
    ): Completable

    @DELETE("Customers/{userId}/locations/{locationId}/freeze/autoExpire")
    fun deleteHome(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String
    ): Completable

    /**
     * Unlike setHome, this uses PUT and returns the resulting Freeze.
     */
    @PUT("Customers/{userId}/locations/{locationId}/persons/{personId}/freeze/autoExpire")
    fun updateTimeoutForPeople(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String,
        @Path("personId") personId: String,
        @Body timeoutAutoExpire: TimeoutAutoExpire
    ): Single<Freeze>

    @DELETE("Customers/{userId}/locations/{locationId}/persons/{personId}/freeze/autoExpire")
    fun deleteTimeoutForPeople(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String,
        @Path("personId") personId: String
    ): Completable
}
