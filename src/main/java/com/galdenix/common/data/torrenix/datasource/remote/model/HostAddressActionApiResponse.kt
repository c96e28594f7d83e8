/*
 * Response body whose "websites" key maps to hostAddresses, left null when the key is absent.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostAddressActionApiResponse(
    @SerialName("websites")
    val hostAddresses: HostAddressCollectionApiModel? = null
)
