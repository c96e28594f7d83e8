package com.galdenix.authentication.datasource.service

import authmodel.MagicLinkEmailResponse
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.authentication.data.datasource.remote.RemoteAuthenticationFailureException
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import ew0.HttpMethod
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/**
 * The cloud's sign-in calls on the ktor client: e-mail and password sign-in, the customer's
 * partner and the sign-in link by e-mail. Sign-in goes out unsigned; the others carry the
 * session's token.
 */
class AuthenticationService(
    private val networkClient: NetworkClient
) {

    suspend fun login(loginRequest: LoginRequestApiModel): LoginResponseApiModel =
        call(HttpMethod.POST, "Customers/login", loginRequest, signed = false).body()

    /** Asks the cloud for the customer's partner; [partnerId] is the one stored so far ("" when none). */
    suspend fun getPartnerId(partnerId: String): PartnerIdResponseApiModel =
        call(HttpMethod.GET, "Customers/partnerId?partnerId=$partnerId", null, signed = true).body()

    suspend fun sendMagicLinkEmail(request: SendMagicLinkEmailRequestApiModel): MagicLinkEmailResponse =
        call(HttpMethod.POST, "Customers/magicLink", request, signed = false).body()

    private suspend fun call(method: HttpMethod, path: String, body: Any?, signed: Boolean): HttpResponse {
        val url = "${networkClient.protocols().firstOrNull()?.name ?: "https"}://" +
            "${networkClient.host()}:${networkClient.port()}/api/$path"
        val request = NetworkRequest(method, url, networkClient.defaultHeaders(), body, useAlternateClient = !signed)
        val client = if (signed) networkClient.authenticatedClient() else networkClient.unauthenticatedClient()
        val response = networkClient.execute(client, request)
        return when {
            response.status.isSuccess() -> response
            response.status == HttpStatusCode.Unauthorized ->
                throw UnauthorizedAccessDomainException(RemoteAuthenticationFailureException(response.bodyAsText()))
            else -> throw RemoteAuthenticationFailureException("${response.status.value} ${response.bodyAsText()}")
        }
    }
}
