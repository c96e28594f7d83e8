/*
 * Serializable remote model holding a network's id, its purgatory flag and a list of heaven
 * strings.
 */
package com.galdenix.common.data.networkaccess.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkAccessDetailsApiModel(
    val networkId: String,
    val purgatory: Boolean,
    val heaven: List<String>,
)
