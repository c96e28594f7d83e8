/*
 * Turns the include-custom flag into include=custom, or into an empty map when the flag is off.
 */
package com.pubnub.api.endpoints.objects.internal

internal data class ReturningCustom(
    private val includeCustom: Boolean = false
) {
    internal fun createIncludeQueryParams(): Map<String, String> {
        return when(includeCustom) {
            true -> mapOf("include" to "custom")
            false -> mapOf()
        }
    }
}
