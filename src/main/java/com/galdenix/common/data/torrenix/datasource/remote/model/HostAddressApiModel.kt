/*
 * Serializable record of one host address with its type, traffic direction and optional event
 * details.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class HostAddressApiModel(
    val value: String,
    val type: HostAddressTypeData,
    val direction: HostAddressDirection = HostAddressDirection.BIDIRECTIONAL,
    val eventType: SecurityEventApiModel.SecurityEventTypeApi? = null,
    val source: String? = null,
)
