package com.galdenix.source.network.model

import ew0.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLPathPart
import io.ktor.http.encodedPath

/**
 * One call to the cloud: method, full URL (it may still hold the session placeholders that
 * NetworkClient fills), headers, the body to serialise, and which client sends it.
 */
data class NetworkRequest(
    val method: HttpMethod,
    val url: String,
    val headers: Map<String, String> = emptyMap(),
    val body: Any? = null,
    val useAlternateClient: Boolean = false,
) {

    /** Whether the call goes out signed with the session's token (on the default client). */
    val requiresAuthentication: Boolean
        get() = !useAlternateClient

    class Builder(private val method: HttpMethod) {

        constructor(method: network.RequestMethod) : this(method.httpMethod)

        var path: String = ""
        var requestBody: Any? = null
        var useAlternateClient: Boolean = false
        private val pathParameters = mutableMapOf<String, String>()
        private val queryParameters = mutableListOf<Pair<String, String>>()
        private val headers = mutableMapOf<String, String>()

        fun pathParameters(vararg parameters: Pair<String, String>) {
            pathParameters.putAll(parameters)
        }

        fun queryParameters(vararg parameters: Pair<String, String>) {
            queryParameters.addAll(parameters)
        }

        fun header(name: String, value: String) {
            headers[name] = value
        }

        fun body(body: Any?) {
            requestBody = body
        }

        fun addPathSegment(segment: path.PathComponent) {
            when (segment) {
                is path.PathComponent.Segment ->
                    path = if (path.isEmpty()) segment.value else path.trimEnd('/') + "/" + segment.value
            }
        }

        fun addParameter(parameter: Pair<String, String>) {
            queryParameters.add(parameter)
        }

        /**
         * Builds the call under [baseUrl] (which may hold the session placeholders) with [headers];
         * a call built without [credentials] goes out unsigned, on the alternate client.
         */
        fun build(baseUrl: String, credentials: String?, headers: Map<String, String>): NetworkRequest {
            var filledPath = path
            pathParameters.forEach { (key, value) ->
                filledPath = filledPath.replace("{$key}", value.encodeURLPathPart())
            }
            // Joined as text, so that the base URL's session placeholders stay as written.
            val query = queryParameters.joinToString("&") { (key, value) ->
                key.encodeURLParameter() + "=" + value.encodeURLParameter()
            }
            val url = baseUrl.trimEnd('/') + "/" + filledPath.trimStart('/') + if (query.isEmpty()) "" else "?$query"
            return NetworkRequest(method, url, headers + this.headers, requestBody, credentials == null)
        }

        fun build(host: String, port: Int, protocols: List<URLProtocol>): NetworkRequest {
            var filledPath = path
            pathParameters.forEach { (key, value) ->
                filledPath = filledPath.replace("{$key}", value.encodeURLPathPart())
            }
            val url = URLBuilder().apply {
                protocol = protocols.firstOrNull() ?: URLProtocol.HTTPS
                this.host = host
                this.port = port
                encodedPath = "/" + filledPath.trimStart('/')
                queryParameters.forEach { (key, value) -> parameters.append(key, value) }
            }.buildString()
            return NetworkRequest(method, url, headers.toMap(), requestBody, useAlternateClient)
        }
    }
}
