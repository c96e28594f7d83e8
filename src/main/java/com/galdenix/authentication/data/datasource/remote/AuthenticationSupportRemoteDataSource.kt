/*
 * Builds each request by hand from the network client's protocol, host and port, and sends it on
 * the unauthenticated client. The typed response bodies are decoded and copied into the domain's
 * token and customer data. Every call goes through call, which throws
 * UnauthorizedAccessDataException for 401 and RemoteAuthenticationFailureException for any other
 * non-success status. Profile types are sent as the name of the mapped API value.
 */
package com.galdenix.authentication.data.datasource.remote

import app.location.mapping2.ProfileTypeDataToApiMapper
import com.galdenix.common.data.location.model.ProfileTypeDataModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.exception.UnauthorizedAccessDataException
import ew0.HttpMethod
import gf.AuthenticationTokenData
import gf.CustomerData
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import model.MagicLinkSignUpApiModel
import persistence.PersistenceKey
import persistence.PrimitivePersistenceAccessor

/**
 * The cloud's passwordless calls on the ktor client (paths chosen here, as no file names them):
 * send a sign-in link (`POST Customers/passwordlessLogin`), check that it was followed
 * (`GET Customers/passwordlessLogin/verify`, signed with the link's access token, refused until
 * the link is followed), send a login link (`POST Customers/loginLink`) and a sign-up link
 * (`POST Customers/passwordlessSignUp`).
 */
class AuthenticationSupportRemoteDataSource(
    private val networkClient: NetworkClient,
    private val primitivePersistenceAccessor: PrimitivePersistenceAccessor,
    private val profileTypeDataToApiMapper: ProfileTypeDataToApiMapper = ProfileTypeDataToApiMapper(),
) {

    /**
     * The access token, token and time to live are copied field by field from the response.
     */
    suspend fun sendMagicLinkForSignIn(email: String, locationProfileType: ProfileTypeDataModel): AuthenticationTokenData =
        call(HttpMethod.POST, "Customers/passwordlessLogin", PasswordlessLoginRequestApiModel(email, profileType(locationProfileType)))
            .body<PasswordlessLoginResponseApiModel>()
            .let { AuthenticationTokenData(it.accessToken, it.token, it.timeToLive) }

    suspend fun verifyToken(): CustomerData {
        // The stored access token. If it is null or empty, call sends no Authorization header at
        // all.
        val token = primitivePersistenceAccessor.getString(PersistenceKey.ACCESS_TOKEN)
        return call(HttpMethod.GET, "Customers/passwordlessLogin/verify", null, token)
            .body<VerifiedCustomerApiModel>()
            .let { CustomerData(it.id, it.email, it.accountId) }
    }

    suspend fun sendLoginLink(email: String, callbackUrl: String, locationProfileType: ProfileTypeDataModel) {
        // The response body is never read. Only the status matters, and a failing status throws
        // from call.
        call(HttpMethod.POST, "Customers/loginLink", LoginLinkRequestApiModel(email, callbackUrl, profileType(locationProfileType)))
    }

    suspend fun sendMagicLinkForSignUp(magicLinkSignUpRequest: MagicLinkSignUpApiModel): AuthenticationTokenData =
        call(
            HttpMethod.POST, "Customers/passwordlessSignUp",
            with(magicLinkSignUpRequest) {
                // The request's signUpDeepLink goes out under the field name callbackUrl, and
                // profileType is sent as its mapped API name.
                SignUpLinkRequestApiModel(phoneNumber, country, firstName, profileType(profileType), signUpDeepLink)
            }
        ).body<PasswordlessLoginResponseApiModel>()
            .let { AuthenticationTokenData(it.accessToken, it.token, it.timeToLive) }

    private fun profileType(profileType: ProfileTypeDataModel) = profileTypeDataToApiMapper.map(profileType).name

    private suspend fun call(method: HttpMethod, path: String, body: Any?, token: String? = null): HttpResponse {
        val url = "${networkClient.protocols().firstOrNull()?.name ?: "https"}://" +
            "${networkClient.host()}:${networkClient.port()}/api/$path"
        // The token becomes the whole Authorization value, with no scheme prefix. Because the
        // right-hand map wins in +, it replaces any default Authorization header.
        val headers = networkClient.defaultHeaders() + (token?.takeIf { it.isNotEmpty() }?.let { mapOf(HttpHeaders.Authorization to it) } ?: emptyMap())
        val request = NetworkRequest(method, url, headers, body, useAlternateClient = true)
        val response = networkClient.execute(networkClient.unauthenticatedClient(), request)
        return when {
            response.status.isSuccess() -> response
            // Both error paths put the body text into the exception message. For example, a 500
            // with body x gives the message "500 x".
            response.status == HttpStatusCode.Unauthorized -> throw UnauthorizedAccessDataException(response.bodyAsText())
            else -> throw RemoteAuthenticationFailureException("${response.status.value} ${response.bodyAsText()}")
        }
    }

    @Serializable
    data class PasswordlessLoginRequestApiModel(val email: String, val profileType: String)

    @Serializable
    data class PasswordlessLoginResponseApiModel(val accessToken: String, val token: String, val timeToLive: Long)

    @Serializable
    data class VerifiedCustomerApiModel(val id: String, val email: String, val accountId: String)

    @Serializable
    data class LoginLinkRequestApiModel(val email: String, val callbackUrl: String, val profileType: String)

    @Serializable
    data class SignUpLinkRequestApiModel(
        val phoneNumber: String,
        val country: String,
        val firstName: String,
        val profileType: String,
        val callbackUrl: String,
    )
}
