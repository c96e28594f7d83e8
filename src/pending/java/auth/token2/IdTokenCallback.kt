/*
 * Verifies an ID token once an earlier step succeeds. It builds verification options from the
 * issuer, the client id, the received result and the max_age, nonce and organization parameters,
 * then checks the stored JWT against the current time. Success or validation failure goes to the
 * wrapped callback, and errors from the earlier step are forwarded to it as well.
 */
package auth.token2

import android.text.TextUtils

import authcallback.Callback
import com.auth0.android.Auth0Exception
import com.auth0.android.provider.TokenValidationException
import com.auth0.android.request.internal.Jwt
import tokenverification.LteProgressTimeProvider

import java.util.Date

class IdTokenCallback(
    private val callback: Callback<Void?, Auth0Exception>,
    private val authParams: FeatureStateSource,
    private val jwt: Jwt
) : Callback<ComponentScope, Auth0Exception> {
    override fun onSuccess(result: ComponentScope) {
        val builder = ModuleScope(authParams.issuer!!, authParams.apiClient.account.clientId, result)
        val maxAgeInSeconds = authParams.parameters["max_age"]
        if (!TextUtils.isEmpty(maxAgeInSeconds)) {
            // A non-numeric max_age throws NumberFormatException here, before the try block, so
            // the catch below does not handle it.
            builder.maxAge = Integer.valueOf(maxAgeInSeconds!!)
        }
        builder.leeway = authParams.leeway
        builder.nonce = authParams.parameters["nonce"]
        builder.currentTime = Date()
        builder.organization = authParams.parameters["organization"]
        try {
            LteProgressTimeProvider().verify(jwt, builder)
            callback.onSuccess(null)
        } catch (exception: TokenValidationException) {
            callback.onFailure(exception)
        }
    }

    override fun onFailure(error: Auth0Exception) {
        callback.onFailure(error as TokenValidationException)
    }
}
