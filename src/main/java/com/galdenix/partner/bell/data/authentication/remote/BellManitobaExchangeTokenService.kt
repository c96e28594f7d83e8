/*
 * Posts a Manitoba exchange-token request and loops over the responses. On a 302 or 307 with a
 * Location header it rebuilds the request through the client and tries again, until a body parses
 * or five passes yield nothing. A 404 reported as ErrorResponseApiException becomes
 * ExchangeTokenException, and other such errors are rethrown.
 */
package com.galdenix.partner.bell.data.authentication.remote

import auth.model.BellManitobaExchangeTokenRequestApiModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellExchangeTokenResponseApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.source.network.model.NetworkRequest
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.ktor.util.toMap
import network.NetworkResponse
import network.RequestMethod
import path.PathComponent

/**
 * Holds no state, so each call builds its own request and loop variables.
 */
internal class BellManitobaExchangeTokenService {

    /**
     * Executes the exchange token request and follows redirections manually, giving up after five responses
     * without a body.
     */
    suspend fun exchangeManitobaToken(
        client: NetworkClient,
        requestBody: BellManitobaExchangeTokenRequestApiModel
    ): BellExchangeTokenResponseApiModel {
        try {
            val request = NetworkRequest.Builder(RequestMethod.Post).apply {
                addPathSegment(PathComponent.Segment("iguana/exchangeMtsToken"))
                body(requestBody)
                useAlternateClient = true
            }.build(client.host(), client.port(), client.protocols())
            // Only currentRequest is replaced on redirects; request keeps the original.
            var currentRequest = request
            var redirectCount = 0
            // Always null at the top of each pass, since any non-null result returns at once, so
            // the redirect branches below also yield null.
            var bellExchangeTokenResponseApiModel: BellExchangeTokenResponseApiModel? = null
            while (true) {
                // The client is chosen from the original request, also for redirected ones
                val httpClient = if (request.requiresAuthentication) client.authenticatedClient() else client.unauthenticatedClient()
                val response = client.execute(httpClient, currentRequest)
                val responseHeaders = response.headers.toMap()
                val responseBody = try {
                    // A body that cannot be converted to the model counts as no result instead of
                    // failing the call.
                    response.body<BellExchangeTokenResponseApiModel?>()
                } catch (exception: NoTransformationFoundException) {
                    null
                }

                // Only 302 and 307 are followed. Other statuses, 301 and 308 included, return the
                // parsed body or count as an empty pass.
                bellExchangeTokenResponseApiModel = when (response.status) {
                    HttpStatusCode.Found -> {
                        val newLocation = response.headers["Location"]
                        // Without a Location header, the redirect response's own body is used.
                        if (newLocation == null) {
                            responseBody
                        } else {
                            // Following the redirect keeps the result null, so this pass counts
                            // toward the limit.
                            currentRequest = client.redirectRequest(currentRequest, newLocation)
                            bellExchangeTokenResponseApiModel
                        }
                    }

                    HttpStatusCode.TemporaryRedirect -> {
                        val newLocation = response.headers["Location"]
                        if (newLocation == null) {
                            responseBody
                        } else {
                            currentRequest = client.temporaryRedirectRequest(currentRequest, newLocation)
                            bellExchangeTokenResponseApiModel
                        }
                    }

                    else -> responseBody
                }
                // This counts every pass that ends without a result, including redirects.
                if (bellExchangeTokenResponseApiModel == null) {
                    redirectCount++
                }
                // Example: four 302s and then a 200 with a body returns on the fifth pass. Five
                // 302s in a row leave redirectCount at 5 and fall through to requireNotNull.
                if (bellExchangeTokenResponseApiModel == null && redirectCount < 5) {
                    continue
                }
                // The result is null here only after five passes without one. The
                // IllegalArgumentException this throws is not caught by the catch below.
                val validResponse = requireNotNull(bellExchangeTokenResponseApiModel) {
                    "No valid response after $redirectCount redirects"
                }
                // Headers come from the final response only, and just the model is returned from
                // the wrapper.
                return NetworkResponse(validResponse, responseHeaders).data
            }
        } catch (error: ErrorResponseApiException) {
            // The error code is compared with the integer value of 404.
            when (error.code) {
                HttpStatusCode.NotFound.value -> throw BellCloudRequestException.ExchangeTokenException()
                else -> throw error
            }
        }
    }
}
