/*
 * Turns an error HTTP response from a node configuration request into a
 * NodeConfigurationResult.Failure tagged with the node id, classifying the error by its status
 * code.
 */
package app.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import java.net.HttpURLConnection
import nodedata.NodeConfigurationError
import nodedata.NodeConfigurationResult

class NodeConfigurationErrorMapper :
    ApiToDataMapper<NodeConfigurationErrorMapper.MapperInput, NodeConfigurationResult>() {

    override fun mapInternal(input: MapperInput): NodeConfigurationResult {
        val apiError = input.apiError
        return NodeConfigurationResult.Failure(
            nodeId = input.nodeId,
            error = when (apiError.code) {
                HttpURLConnection.HTTP_NOT_FOUND -> NodeConfigurationError.NotFound
                HttpURLConnection.HTTP_CONFLICT, HttpURLConnection.HTTP_FORBIDDEN -> NodeConfigurationError.NotPermitted
                422 -> NodeConfigurationError.InvalidInput
                else -> NodeConfigurationError.Other(
                    apiError.code,
                    apiError.errorMessage.orEmpty(),
                )
            }
        )
    }

    data class MapperInput(
        val nodeId: String,
        val apiError: ErrorResponseApiException
    )
}
