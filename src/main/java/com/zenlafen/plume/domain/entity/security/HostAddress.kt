/*
 * Describes a network host seen in a security event. Its enum fields map from JSON strings through
 * Gson's SerializedName, imported here under the alias SerialName. The bidirectional view builds a
 * copy with the direction forced and the event data cleared.
 */
package com.zenlafen.plume.domain.entity.security

import com.google.gson.annotations.SerializedName as SerialName
import java.io.Serializable

data class HostAddress @JvmOverloads constructor(
    val value: String? = null,
    val type: Type? = null,
    val direction: ConnectionDirection? = null,
    val geoLocation: GeoLocation? = null,
    val eventType: SecurityEventType? = null,
    val source: String? = null
) : Serializable {

    /**
     * Keeps value, type and geoLocation, sets BIDIRECTIONAL and nulls eventType and source, so
     * inbound and outbound records of the same host give equal data-class copies.
     */
    val bidirectional : HostAddress
        get() = HostAddress(value, type, ConnectionDirection.BIDIRECTIONAL, geoLocation, null, null)

    @Suppress("unused")
    enum class ConnectionDirection {
        @SerialName("inbound") INBOUND,
        @SerialName("outbound") OUTBOUND,
        @SerialName("none") NONE,
        @SerialName("bidirectional") BIDIRECTIONAL
    }

    enum class Type {
        @SerialName("ipv4") IPV4 {
            override fun format() = "IP"
        },
        @SerialName("ipv6") IPV6 {
            override fun format() = "IP"
        },
        @SerialName("fqdn") FQDN {
            override fun format() = "Website"
        };
        /**
         * Each constant must override this; both IP families share the label IP, and FQDN reads
         * Website.
         */
        abstract fun format(): String
    }

    @Suppress("unused")
    enum class SecurityEventType {
        @SerialName("workAppropriate") WORK_APPROPRIATE,
        @SerialName("adBlocking") AD_BLOCKING,
        @SerialName("adultAndSensitive") ADULT,
        @SerialName("adolescent") ADOLESCENT,
        @SerialName("kidsAndTeenagers") KIDS_AND_TEENAGERS,
        @SerialName("teenagers") TEENAGERS,
        @SerialName("kids") KIDS,
        @SerialName("secureAndProtect") SECURE_AND_PROTECT,
        /**
         * Dotted JSON names such as this one must match the incoming string exactly to map to the
         * constant.
         */
        @SerialName("IoTProtect.blacklistedAnomalyRollback") IOT_PROTECT_BLACKLISTED_ROLLBACK,
        @SerialName("IoTProtect.whitelistedAnomaly") IOT_PROTECT_WHITELISTED_ANOMALY,
        @SerialName("IoTProtect.blacklistedAnomaly") IOT_PROTECT_BLACKLISTED_ANOMALY,
        @SerialName("IoTProtect.rolledbackAnomaly") ANOMALY_ROLLEDBACK,
        @SerialName("anomaly") ANOMALY,
        @SerialName("SecureAndProtect.inboundIpBlocked") INBOUND_IP_BLOCKED,
        @SerialName("SecureAndProtect.outboundIpBlocked") OUTBOUND_IP_BLOCKED;
    }
}
