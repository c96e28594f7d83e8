package com.galdenix.source.network.model

import ew0.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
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

    class Builder(private val method: HttpMethod) {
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
