// Stand-in for the Zendesk SDK's error response (no registry serves the SDK): what a failed call reports.
package com.zendesk.service

/**
 * A failed call's details, read by the app through these short accessors: [b] the url, [c] the
 * HTTP status, [e] the reason, [d] the body's content type, [g] the body.
 */
class ErrorResponse(
    private val url: String?,
    private val status: Int,
    private val reason: String?,
    private val bodyType: String?,
    private val body: String?
) {
    fun b(): String? = url

    fun c(): Int = status

    fun e(): String? = reason

    fun d(): String? = bodyType

    fun g(): String? = body
}
