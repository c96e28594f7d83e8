/*
 * Serializable quarantine request: the host name is sent under key "fqdn", the optional
 * millisecond time under "ttl", and the optional reason under its own property name.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuarantineDeviceRequestApiModel(
    @SerialName("fqdn")
    val hostName: String,
    @SerialName("ttl")
    val remainingTimeInMilliSeconds: Long? = null,
    val reason: QuarantineDeviceReasonApiModel? = null
)
