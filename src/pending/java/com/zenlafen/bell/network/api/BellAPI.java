package com.zenlafen.bell.network.api;

import com.zenlafen.bell.network.model.BellLoginOrganizations;
import com.zenlafen.bell.network.model.BellLoginRequest;
import com.zenlafen.bell.network.model.BellLoginResponse;

import fu0.o_2;

import io.reactivex.w_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paths are relative to the Retrofit base URL.
 */
public interface BellAPI {

    @o_2("authnz/v3/auth")
    w_2<BellLoginResponse> loginUser(@Body BellLoginRequest loginRequest);

    /**
     * The username is sent as a query parameter, so it is part of the request URL.
     */
    @GET("authnz/v3/organizations")
    w_2<BellLoginOrganizations> getOrganizations(@Query("username") String username);
}
