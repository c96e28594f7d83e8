/*
 * Categories of security events, serialized by kotlinx.serialization as the camelCase strings in
 * @SerialName rather than the Kotlin constant names, so renaming a constant leaves the wire format
 * unchanged.
 */
package com.galdenix.torrenix.data.model.securityevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TorreNixEventsTypeApiModel {
    @SerialName("secureAndProtect")
    SECURE_AND_PROTECT,

    @SerialName("adBlocking")
    AD_BLOCKING,

    @SerialName("teenagers")
    TEENAGERS,

    @SerialName("kids")
    KIDS,

    @SerialName("adultAndSensitive")
    ADULT_AND_SENSITIVE,

    @SerialName("ipThreatInbound")
    IP_THREAT_INBOUND,

    @SerialName("ipThreatOutbound")
    IP_THREAT_OUTBOUND,

    /**
     * NONE is its own wire value "none", separate from a missing or null field.
     */
    @SerialName("none")
    NONE,

    @SerialName("iotProtect")
    IOT_PROTECT
}
