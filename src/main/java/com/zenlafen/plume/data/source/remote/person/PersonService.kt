/*
 * Declares a Retrofit endpoint that fetches the persons of one user's location as a list, emitted
 * once through an RxJava Single.
 */
package com.zenlafen.plume.data.source.remote.person

import com.zenlafen.plume.domain.entity.person.Person

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface PersonService {
    /**
     * The userId and locationId arguments fill the matching placeholders in this relative URL,
     * which is resolved against the Retrofit base URL.
     */
    @GET("Customers/{userId}/locations/{locationId}/persons")
    fun getPersons(
        @Path("userId") userId: String,
        @Path("locationId") locationId: String
    ): Single<List<Person>>
}
