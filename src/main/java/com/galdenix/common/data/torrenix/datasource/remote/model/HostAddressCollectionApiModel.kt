/*
 * Serializable holder of whitelisted and blacklisted host addresses; both lists must be present
 * when decoding.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class HostAddressCollectionApiModel(
    val whitelisted: List<HostAddressApiModel>,
    val blacklisted: List<HostAddressApiModel>,
)
