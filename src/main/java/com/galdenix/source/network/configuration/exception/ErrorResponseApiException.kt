package com.galdenix.source.network.configuration.exception

/**
 * A cloud call answered with an error status: [code] is the HTTP status, [body] the error text
 * the cloud sent with it.
 */
class ErrorResponseApiException(
    val code: Int,
    val body: String,
) : Exception("$code $body")
