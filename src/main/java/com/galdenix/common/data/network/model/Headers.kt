/*
 * Holds header name-value pairs and passes each one, in order, to a callback.
 */
package com.galdenix.common.data.network.model

internal class Headers(
    vararg val headers: Pair<String, String>
) {

    fun get(callback: (name: String, value: String) -> Unit) {
        headers.forEach { callback(it.first, it.second) }
    }

}
