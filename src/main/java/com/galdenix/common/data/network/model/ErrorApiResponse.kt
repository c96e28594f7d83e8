/*
 * Error body with a numeric status code and message, decoded by kotlinx.serialization.
 */
package com.galdenix.common.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorApiResponse(val statusCode: Int, val message: String)
