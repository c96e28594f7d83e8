/*
 * Declares the Retrofit login calls: loginUser posts a BellLoginRequest body to authnz/v3/auth,
 * and getOrganizations queries authnz/v3/organizations by username, each answering with one RxJava
 * Single.
 */
package com.zenlafen.bell.network.api;

import com.zenlafen.bell.network.model.BellLoginOrganizations;
import com.zenlafen.bell.network.model.BellLoginRequest;
import com.zenlafen.bell.network.model.BellLoginResponse;

import retrofit2.http.POST;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BellAPI {

    @POST("authnz/v3/auth")
    Single<BellLoginResponse> loginUser(@Body BellLoginRequest loginRequest);

    @GET("authnz/v3/organizations")
    Single<BellLoginOrganizations> getOrganizations(@Query("username") String username);
}
