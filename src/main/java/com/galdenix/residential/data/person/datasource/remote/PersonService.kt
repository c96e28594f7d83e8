package com.galdenix.residential.data.person.datasource.remote

import com.zenlafen.plume.domain.entity.person.Person
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface PersonService {

    /**
     * Get Persons
     *
     * @return [kotlin.collections.List<Person>]
     */
    @GET("persons")
    fun getPersons(
    ): Single<List<Person>>

    /**
     * Update Person
     *
     * @param personId Unique id of the person to be updated.
     * @param body Person object to be updated.
     * @return [Person]
     */
    @PUT("persons/{personId}")
    fun edit(
        @Path("personId") personId: String?,
        @Body body: Person?
    ): Single<Person>
    /**
     * Same endpoint as edit, returning a Call instead of an Rx Single; Retrofit rejects a null
     * path value or body on either.
     */
    @PUT("persons/{personId}")
    fun updatePerson(
        @Path("personId") personId: String,
        @Body body: Person,
    ): Call<Person>

    /**
     * Reads a single person from the path that both PUTs write.
     */
    @GET("persons/{personId}")
    fun person(
        @Path(value = "personId") personId: String
    ): Call<Person>
}
