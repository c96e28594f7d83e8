/*
 * Records a device's DNS lookup of a top-level address, with its date and category; its block type
 * comes from the profile, or is UNKNOWN when the profile gives none.
 */
package com.zenlafen.plume.domain.entity.security

import java.io.Serializable
import java.util.Date

data class DnsWebsite(
        var mac: String? = null,
        var topLevelDnsAddress: String? = null,
        var date: Date? = null,
        var categoryId: Int = 0,
        var profile: SecurityPolicyOption? = null) : Serializable {

    val blockType: SecurityPolicyBlockType
        get() = profile?.blockType ?: SecurityPolicyBlockType.UNKNOWN
}
