/*
 * Wrapper whose single error field holds an ErrorApiResponse.
 */
package com.galdenix.common.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class StandardErrorApiResponse(val error: ErrorApiResponse)
