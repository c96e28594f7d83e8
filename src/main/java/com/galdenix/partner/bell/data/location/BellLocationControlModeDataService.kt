/*
 * Reads and sets the location control mode through a shared network client, sending requests to
 * the controlMode path and decoding each body as LocationControlModeDataModel. Both methods build
 * one request, then loop: each pass picks a client, executes the current request, and either
 * replaces the request with one redirected to a Found or TemporaryRedirect Location header or
 * takes the decoded body as the result. Passes that end without a result are counted, and the loop
 * gives up after five. The read catches any exception and returns a default model, while the write
 * lets failures reach the caller.
 */
package com.galdenix.partner.bell.data.location

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.location.LocationControlModeDataModel
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo
import io.ktor.util.toMap
import locationcontrol.LocationControlModeDataService
import network.NetworkResponse
import network.RequestMethod
import path.PathComponent

/**
 * Keeps no state besides the network client, and each call builds its request from scratch, so
 * calls do not depend on one another.
 */
class BellLocationControlModeDataService(
    private val networkClient: NetworkClient
) : LocationControlModeDataService {

    override suspend fun getControlMode(): LocationControlModeDataModel {
        try {
            val builder = NetworkRequest.Builder(RequestMethod.Get)
            builder.addPathSegment(PathComponent.Segment("controlMode"))
            val baseUrl = networkClient.baseUrl()
            val defaultHeaders = networkClient.defaultHeaders()
            // Base URL, credentials and default headers are read once per call; later passes
            // derive redirected requests from this one rather than rebuilding it.
            val request = builder.build(baseUrl, networkClient.credentials(), defaultHeaders)

            var currentRequest = request
            var result: LocationControlModeDataModel? = null
            var redirectCount = 0
            while (true) {
                // The choice reads the authentication flag of the first request on every pass, so
                // a redirected request goes through the same kind of client as the original.
                val client = if (request.requiresAuthentication) {
                    networkClient.authenticatedClient()
                } else {
                    networkClient.unauthenticatedClient()
                }
                val response = networkClient.execute(client, currentRequest)
                val responseHeaders = response.headers.toMap()
                // A body that no converter can read becomes null instead of throwing; with a
                // non-redirect status that null leaves result empty, so the same request is sent
                // again and counts toward the five passes.
                val body = try {
                    response.call.bodyNullable(typeInfo<LocationControlModeDataModel?>()) as LocationControlModeDataModel?
                } catch (e: NoTransformationFoundException) {
                    null
                }
                // Redirects are followed to the URL given in the Location header
                when (response.status) {
                    HttpStatusCode.Found -> {
                        val location = response.headers["Location"]
                        // A redirect status without a Location header is treated as final, and its
                        // body, possibly null, becomes the result.
                        if (location == null) {
                            result = body
                        } else {
                            currentRequest = networkClient.redirectRequest(currentRequest, location)
                        }
                    }
                    HttpStatusCode.TemporaryRedirect -> {
                        val location = response.headers["Location"]
                        if (location == null) {
                            result = body
                        } else {
                            currentRequest = networkClient.temporaryRedirectRequest(currentRequest, location)
                        }
                    }
                    else -> result = body
                }
                // The counter advances on every pass that ends without a result, including
                // redirects.
                if (result == null) {
                    redirectCount++
                }
                // Looping stops when a result exists or after five passes without one. For
                // example, the fifth such pass leaves the count at 5 and ends the loop.
                if (result == null && redirectCount < 5) {
                    continue
                }
                // Reached with a null result only after the fifth empty pass; the
                // IllegalArgumentException it throws is caught below, so callers get the default
                // model instead.
                require(result != null) { "No valid response after $redirectCount redirects" }
                // The result is paired with the last response's headers, but only the data is
                // returned.
                return NetworkResponse(result, responseHeaders).data
            }
        } catch (e: Exception) {
            // Falls back to the default control mode when the request fails
            return LocationControlModeDataModel()
        }
    }

    /**
     * Sends a PUT with mode=full and runs the same loop as getControlMode, but without a
     * try/catch, so network errors and the failed require reach the caller.
     */
    override suspend fun setFullControlMode(): LocationControlModeDataModel {
        val builder = NetworkRequest.Builder(RequestMethod.Put)
        builder.addPathSegment(PathComponent.Segment("controlMode"))
        builder.addParameter("mode" to "full")
        val baseUrl = networkClient.baseUrl()
        val defaultHeaders = networkClient.defaultHeaders()
        val request = builder.build(baseUrl, networkClient.credentials(), defaultHeaders)

        var currentRequest = request
        var result: LocationControlModeDataModel? = null
        var redirectCount = 0
        while (true) {
            val client = if (request.requiresAuthentication) {
                networkClient.authenticatedClient()
            } else {
                networkClient.unauthenticatedClient()
            }
            val response = networkClient.execute(client, currentRequest)
            val responseHeaders = response.headers.toMap()
            val body = try {
                response.call.bodyNullable(typeInfo<LocationControlModeDataModel?>()) as LocationControlModeDataModel?
            } catch (e: NoTransformationFoundException) {
                null
            }
            // Redirects are followed to the URL given in the Location header
            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers["Location"]
                    // The null test is written in the opposite order from getControlMode, but each
                    // case leads to the same outcome.
                    if (location != null) {
                        currentRequest = networkClient.redirectRequest(currentRequest, location)
                    } else {
                        result = body
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers["Location"]
                    if (location != null) {
                        currentRequest = networkClient.temporaryRedirectRequest(currentRequest, location)
                    } else {
                        result = body
                    }
                }
                else -> result = body
            }
            // For example, five responses in a row with status 200 and an empty body leave
            // redirectCount at 5 and end in the exception below.
            if (result == null) {
                redirectCount++
            }
            if (result == null && redirectCount < 5) {
                continue
            }
            require(result != null) { "No valid response after $redirectCount redirects" }
            return NetworkResponse(result, responseHeaders).data
        }
    }
}
