package com.galdenix.residential.data.login.datasource.remote

import login.LoginLinkResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit fills {partnerId} from partner_id; the annotation value binds it, not the parameter
 * name.
 */
public interface LoginLinkService {

    /**
     * Get the login link of a partner
     * @param partner_id partner id
     * @return LoginLinkResponse that contains the login link
     */
    @GET("provisioning/sso/partners/{partnerId}/login")
    fun loginLink(

        @Path(value = "partnerId") partner_id: String

    ): Call<LoginLinkResponse>

}
