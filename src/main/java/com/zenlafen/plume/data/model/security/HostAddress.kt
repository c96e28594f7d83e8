/*
 * Describes a network endpoint: a value string, its kind (ipv4, ipv6 or fqdn), a connection
 * direction and an optional GeoLocation. Gson maps the enums through their lowercase names, and
 * the class also supports Java serialization. Secondary constructors fill omitted fields with
 * null. The no-argument constructor lets the parcel wrapper create an empty instance before it
 * sets the fields by reflection.
 */
package com.zenlafen.plume.data.model.security

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class HostAddress(
    val value: String? = null,
    val type: Type? = null,
    val direction: ConnectionDirection? = null,
    val geoLocation: GeoLocation?
) : Serializable {
    enum class ConnectionDirection {
        @SerializedName("inbound")
        INBOUND,
        @SerializedName("outbound")
        OUTBOUND,
        @SerializedName("none")
        NONE,
        @SerializedName("bidirectional")
        BIDIRECTIONAL
    }

    /**
     * format gives a display label; both IP versions map to the same label, so IPV4 and IPV6
     * cannot be told apart by it.
     */
    enum class Type {
        @SerializedName("ipv4")
        IPV4 {
            override fun format(): String {
                return "IP"
            }
        },
        @SerializedName("ipv6")
        IPV6 {
            override fun format(): String {
                return "IP"
            }
        },
        @SerializedName("fqdn")
        FQDN {
            override fun format(): String {
                return "Website"
            }
        };

        abstract fun format(): String
    }

    /**
     * Needed because geoLocation has no default, so the primary constructor cannot be called
     * without arguments.
     */
    constructor() : this(null, null, null, null)

    constructor(geoLocation: GeoLocation?) : this(
        value = null,
        type = null,
        direction = null,
        geoLocation = geoLocation
    )

    constructor(value: String?, geoLocation: GeoLocation?) : this(
        value = value,
        type = null,
        direction = null,
        geoLocation = geoLocation
    )

    constructor(value: String?, type: Type?, geoLocation: GeoLocation?) : this(
        value = value,
        type = type,
        direction = null,
        geoLocation = geoLocation
    )

    /**
     * Returns a new instance with the same value, type and location but direction BIDIRECTIONAL,
     * leaving this one unchanged.
     */
    fun getBidirectional(): HostAddress {
        return HostAddress(
            value = value,
            type = type,
            direction = ConnectionDirection.BIDIRECTIONAL,
            geoLocation = geoLocation
        )
    }
}
