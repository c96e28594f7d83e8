package com.galdenix.partner.bell.data.authentication.remote

import auth.model.BellAutoSignInAccountsApiModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellAccountTypeApiModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellAuthenticationApiErrorModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellExchangeTokenRequestApiModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellExchangeTokenResponseApiModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellLoginRequestApiModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellLoginResponseApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.source.network.model.NetworkRequest
import ew0.HttpMethod
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

/**
 * The partner's sign-in calls on the cloud client, all sent unsigned: the partner's credential
 * check (authnz/v3/auth), the same check by the phone's network address (IP_AUTO, no
 * credentials), and the exchange of a checked sign-in for the app's cloud accounts. A refused
 * check throws [BellCloudRequestException.AuthenticationException] with the partner's error, a
 * refused exchange [BellCloudRequestException.ExchangeTokenException].
 */
class BellAuthenticationService(
    val networkClient: NetworkClient,
) {

    /** The regional partner's exchange of its own access token (iguana/exchangeMtsToken). */
    internal val bellManitobaExchangeTokenService = BellManitobaExchangeTokenService()

    private val json = Json { ignoreUnknownKeys = true }

    internal suspend fun authenticate(request: BellLoginRequestApiModel): BellLoginResponseApiModel =
        checked(call(HttpMethod.POST, AUTH_PATH, request)).body()

    /** Asks the partner which internet accounts the line that the phone is on belongs to. */
    suspend fun authenticateAutoSignIn(): BellAutoSignInAccountsApiModel =
        checked(
            call(
                HttpMethod.POST, AUTH_PATH,
                BellLoginRequestApiModel(
                    sections = listOf(SECTION_INTERNET_ACCOUNTS),
                    authMethods = listOf(AUTH_IP_AUTO),
                    credentials = emptyList(),
                    accountType = BellAccountTypeApiModel.RESIDENTIAL,
                ),
            )
        ).body()

    internal suspend fun exchangeToken(request: BellExchangeTokenRequestApiModel): BellExchangeTokenResponseApiModel {
        val response = call(HttpMethod.POST, EXCHANGE_TOKEN_PATH, request)
        if (!response.status.isSuccess()) throw BellCloudRequestException.ExchangeTokenException()
        return response.body()
    }

    private suspend fun checked(response: HttpResponse): HttpResponse {
        if (response.status.isSuccess()) return response
        val text = response.bodyAsText()
        val payload = try {
            json.decodeFromString(BellAuthenticationApiErrorModel.serializer(), text)
        } catch (e: Exception) {
            throw ErrorResponseApiException(response.status.value, text)
        }
        throw BellCloudRequestException.AuthenticationException(payload)
    }

    private suspend fun call(method: HttpMethod, path: String, body: Any): HttpResponse {
        val url = "${networkClient.protocols().firstOrNull()?.name ?: "https"}://" +
            "${networkClient.host()}:${networkClient.port()}/$path"
        val request = NetworkRequest(method, url, networkClient.defaultHeaders(), body, useAlternateClient = true)
        return networkClient.execute(networkClient.unauthenticatedClient(), request)
    }

    private companion object {
        const val AUTH_PATH = "authnz/v3/auth"
        const val EXCHANGE_TOKEN_PATH = "iguana/exchangeToken"
        const val AUTH_IP_AUTO = "IP_AUTO"
        const val SECTION_INTERNET_ACCOUNTS = "internetAccounts"
    }
}
