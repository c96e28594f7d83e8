/*
 * Retrofit interface with only the login call, posting a BellLoginRequest body to the same auth
 * path and returning a Single.
 */
package com.zenlafen.bell.network.api;

import com.zenlafen.bell.network.model.BellLoginRequest;
import com.zenlafen.bell.network.model.BellLoginResponse;

import retrofit2.http.POST;

import io.reactivex.Single;

import retrofit2.http.Body;

public interface FakeBellAPI {

    @POST("authnz/v3/auth")
    Single<BellLoginResponse> loginUser(@Body BellLoginRequest loginRequest);
}
