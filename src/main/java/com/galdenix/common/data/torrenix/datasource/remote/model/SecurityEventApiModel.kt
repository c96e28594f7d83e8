/*
 * Describes a security event as sent by the remote API, for decoding with kotlinx.serialization.
 * The top-level model pairs an event type and a timestamp with a payload. The nested payload class
 * holds optional details, and the enums map the API's string names to Kotlin constants.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * createdAt is contextual, so the Json instance must register a serializer for LocalDateTime, or encoding
 * and decoding fail at runtime.
 */
@Serializable
data class SecurityEventApiModel(
    val eventType: SecurityEventTypeApi,
    @Contextual val createdAt: LocalDateTime,
    val eventData: SecurityEventDataApiModel
) {

    /**
     * Every field is nullable with a null default, so a payload missing any key still decodes.
     * Only ipAddress and hostName rename their wire keys, to "ipaddress" and "fqdn".
     */
    @Serializable
    class SecurityEventDataApiModel(
        @SerialName("ipaddress") val ipAddress: String? = null,
        val mac: String? = null,
        @SerialName("fqdn") val hostName: String? = null,
        val topLevelDomain: String? = null,
        val reason: String? = null,
        val categoryId: Int? = null,
        val sourceCategoryId: Int? = null,
        val source: String? = null,
        val riskScore: String? = null,
        val latitude: Float? = null,
        val longitude: Float? = null,
        val queryType: SecurityEventQueryTypeApi? = null,
        val city: String? = null,
        val country: String? = null,
        val state: String? = null,
    )

    /**
     * With default Json settings, a type name not listed here makes decoding throw.
     */
    @Serializable
    enum class SecurityEventTypeApi {
        /**
         * Names match exactly, case included. For example, "adultAndSensitive" decodes to ADULT
         * and "IoTProtect.rolledbackAnomaly" to ANOMALY_ROLLEDBACK.
         */
        @SerialName("workAppropriate")
        WORK_APPROPRIATE,

        @SerialName("adBlocking")
        AD_BLOCKING,

        @SerialName("adultAndSensitive")
        ADULT,

        @SerialName("adolescent")
        ADOLESCENT,

        @SerialName("kidsAndTeenagers")
        KIDS_AND_TEENAGERS,

        @SerialName("teenagers")
        TEENAGERS,

        @SerialName("kids")
        KIDS,

        @SerialName("secureAndProtect")
        SECURE_AND_PROTECT,

        @SerialName("IoTProtect.blacklistedAnomalyRollback")
        IOT_PROTECT_BLACKLISTED_ROLLBACK,

        @SerialName("IoTProtect.whitelistedAnomaly")
        IOT_PROTECT_WHITELISTED_ANOMALY,

        @SerialName("IoTProtect.blacklistedAnomaly")
        IOT_PROTECT_BLACKLISTED_ANOMALY,

        @SerialName("IoTProtect.rolledbackAnomaly")
        ANOMALY_ROLLEDBACK,

        @SerialName("anomaly")
        ANOMALY,

        @SerialName("SecureAndProtect.inboundIpBlocked")
        INBOUND_IP_BLOCKED,

        @SerialName("SecureAndProtect.outboundIpBlocked")
        OUTBOUND_IP_BLOCKED
    }

    @Serializable
    enum class SecurityEventQueryTypeApi{
        DNS, SNI, URL
    }
}
