package com.galdenix.authentication.datasource.service

import com.galdenix.authentication.data.datasource.remote.RemoteAuthenticationFailureException
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import ew0.HttpMethod
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess

/** The customers (one per cloud environment) that a global sign-in token gives access to. */
class GlobalCustomersService(
    private val networkClient: NetworkClient
) {

    /** [accessToken] is the bare global token; it is sent as a bearer token. */
    suspend fun getCustomers(accessToken: String): List<GlobalCustomerApiModel> {
        val url = "${networkClient.protocols().firstOrNull()?.name ?: "https"}://" +
            "${networkClient.host()}:${networkClient.port()}/api/globalCustomers"
        val headers = networkClient.defaultHeaders() + (HttpHeaders.Authorization to "Bearer $accessToken")
        val response = networkClient.execute(
            networkClient.unauthenticatedClient(),
            NetworkRequest(HttpMethod.GET, url, headers, null, useAlternateClient = true)
        )
        if (!response.status.isSuccess()) {
            throw RemoteAuthenticationFailureException("${response.status.value} ${response.bodyAsText()}")
        }
        return response.body()
    }
}
