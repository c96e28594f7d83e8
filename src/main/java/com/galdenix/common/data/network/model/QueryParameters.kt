/*
 * Appends each query pair to a Ktor ParametersBuilder in order; a repeated name gets an extra
 * value instead of replacing the earlier one.
 */
package com.galdenix.common.data.network.model

import io.ktor.http.ParametersBuilder

internal class QueryParameters(private vararg val queryParameters: Pair<String, String>) {

    fun addParams(parametersBuilder: ParametersBuilder) {
        queryParameters.forEach { param ->
            parametersBuilder.append(param.first, param.second)
        }
    }

}
