/*
 * Declares Retrofit calls for the rooms resource. Listing and creating return the server's rooms
 * as RxJava Singles. Updating with PATCH and deleting, both addressed by room id, return
 * Completables without a body.
 */
package com.zenlafen.plume.data.room.datasource.remote

import com.zenlafen.plume.domain.entity.room.Room

import retrofit2.http.PATCH as n_2
import retrofit2.http.Path as s_2

import io.reactivex.Completable
import io.reactivex.Single as w_2

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface RoomService {

    @GET("rooms")
    fun get(): w_2<List<Room>>

    @POST("rooms")
    fun create(@Body room: Room): w_2<Room>

    @n_2("rooms/{roomId}")
    fun update(
        @s_2("roomId") roomId: String,
        @Body room: Room
    ): Completable

    @DELETE("rooms/{roomId}")
    fun delete(@s_2("roomId") roomId: String): Completable
}
