/*
 * Fills a path template by replacing every {name} occurrence with its value, pair by pair in
 * order; placeholders with no matching pair stay as they are.
 */
package com.galdenix.common.data.network.model

internal class PathParameters(private vararg val pathParams: Pair<String, String>) {

    fun path(pathTemplate: String): String {
        var path = pathTemplate
        pathParams.forEach { param ->
            path = path.replace(
                oldValue = "{${param.first}}",
                newValue = param.second
            )
        }
        return path
    }

}
