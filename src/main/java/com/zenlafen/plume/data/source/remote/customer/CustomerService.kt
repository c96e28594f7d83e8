/*
 * Retrofit declaration that fetches one Customer by id and emits it once as an RxJava Single.
 */
package com.zenlafen.plume.data.source.remote.customer

import com.zenlafen.plume.domain.entity.customer.Customer
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface CustomerService {

    @GET("Customers/{userId}")
    fun getCustomer(
        @Path("userId") customerId: String
    ): Single<Customer>
}
