/*
 * Serializable wrapper whose only field, securityPolicy, holds a HostAddressActionApiResponse
 * payload.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal data class HostAddressPersonApiResponse(
    val securityPolicy: HostAddressActionApiResponse,
)
