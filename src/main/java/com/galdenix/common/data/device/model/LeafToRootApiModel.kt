/*
 * Serializable record linking an id and nickname to an optional parent id, radio and channel.
 */
package com.galdenix.common.data.device.model

import kotlinx.serialization.Serializable

/**
 * When medium is missing from the input, it decodes as UNKNOWN, not null.
 */
@Serializable
data class LeafToRootApiModel(
    val id: String,
    val nickname: String,
    val parentId: String? = null,
    val radio: String? = null,
    val channel: Int? = null,
    val medium: ConnectionMediumApiModel? = ConnectionMediumApiModel.UNKNOWN
)
