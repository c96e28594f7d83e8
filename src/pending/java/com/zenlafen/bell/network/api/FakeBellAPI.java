package com.zenlafen.bell.network.api;

import com.zenlafen.bell.network.model.BellLoginRequest;
import com.zenlafen.bell.network.model.BellLoginResponse;

import fu0.o_2;

import io.reactivex.w_2;

import retrofit2.http.Body;

/**
 * Same login path and body as BellAPI, without the organizations lookup.
 */
public interface FakeBellAPI {

    @o_2("authnz/v3/auth")
    w_2<BellLoginResponse> loginUser(@Body BellLoginRequest loginRequest);
}
