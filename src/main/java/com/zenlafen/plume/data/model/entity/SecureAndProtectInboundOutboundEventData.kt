/*
 * Security event with a category id and optional location, risk score and IP address strings,
 * reporting the SECURITY block type.
 */
package com.zenlafen.plume.data.model.entity

import com.google.android.gms.maps.model.LatLng
import com.zenlafen.plume.domain.entity.security.SecurityPolicyBlockType

class SecureAndProtectInboundOutboundEventData(
    val categoryId: Int,
    val country: String? = null,
    val city: String? = null,
    val state: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val riskScore: String? = null,
    val ipaddress: String? = null,
) : SecurityEventData() {

    override fun getBlockType() = SecurityPolicyBlockType.SECURITY

    /**
     * A null or unparsable coordinate becomes 0.0: latitude "12.5" with longitude "x" gives
     * LatLng(12.5, 0.0).
     */
    val locationCombo: LatLng
        get() = LatLng(latitude?.toDoubleOrNull() ?: 0.0, longitude?.toDoubleOrNull() ?: 0.0)

    /**
     * Fills inherited fields, reusing fqdn as topLevelDomain, and returns this for chaining.
     */
    @JvmOverloads
    fun setOther(mac: String = "ab:cd:ef:gh", fqdn: String = "www.attackersareus.beg"): SecureAndProtectInboundOutboundEventData {
        this.mac = mac
        this.fqdn = fqdn
        topLevelDomain = fqdn
        reason = "blocked"
        return this
    }

}
