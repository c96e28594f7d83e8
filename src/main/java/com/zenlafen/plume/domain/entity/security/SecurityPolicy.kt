/*
 * Security policy model that Gson maps from JSON, with the "websites" object landing in
 * hostAddresses. The content option list is shared state behind two derived properties: adBlocking
 * adds or removes AD_BLOCKING in it, and limitAccessOption reads the strongest content restriction
 * and rewrites the whole list. Lookup helpers match a host value against parsed whitelist and
 * blacklist entries, and equals and hashCode cover the same eight fields.
 */
package com.zenlafen.plume.domain.entity.security

import com.google.gson.annotations.SerializedName
import com.zenlafen.plume.domain.entity.device.Quarantine
import java.io.Serializable

open class SecurityPolicy : Serializable {
    @SerializedName("websites")
    var hostAddresses: HostAddresses? = null
    var content: List<SecurityPolicyOption>? = null
    var appliesToAllDevices: AppliesToAllDevices? = null
    var quarantine: Quarantine? = null
    var secureAndProtect: Boolean = false
    var iotProtect: Boolean = false
    var anomalyWhitelist: List<AnomalyListItem>? = null
    var anomalyBlacklist: List<AnomalyListItem>? = null

    fun getApprovedWebsites(): List<String> {
        return hostAddresses?.whitelist.orEmpty()
    }

    var adBlocking: Boolean
        get() {
            // A null content list reads as ad blocking being off.
            return content?.contains(SecurityPolicyOption.AD_BLOCKING) ?: false
        }
        set(enable) {
            val options = content.orEmpty()
            if (enable) {
                // The guard keeps AD_BLOCKING from appearing twice; a new list is assigned rather
                // than the old one being mutated.
                if (!adBlocking) content = options + listOf(SecurityPolicyOption.AD_BLOCKING)
            } else if (adBlocking) {
                // Filtering drops every AD_BLOCKING entry and keeps the order of the rest.
                content = options.filter { it != SecurityPolicyOption.AD_BLOCKING }
            }
        }
    var limitAccessOption: SecurityPolicyOption
        get() {
            val options = content.orEmpty()
            // Branch order sets the priority KIDS, then TEENAGERS, then ADULT; for example,
            // [ADULT, KIDS] reads as KIDS. ADOLESCENT and KIDS_AND_TEENAGERS alone read as
            // NO_LIMIT.
            return when {
                options.isEmpty() -> SecurityPolicyOption.NO_LIMIT
                SecurityPolicyOption.KIDS in options -> SecurityPolicyOption.KIDS
                SecurityPolicyOption.TEENAGERS in options -> SecurityPolicyOption.TEENAGERS
                SecurityPolicyOption.ADULT in options -> SecurityPolicyOption.ADULT
                else -> SecurityPolicyOption.NO_LIMIT
            }
        }
        set(option) {
            // The list is rebuilt, so any option other than AD_BLOCKING and the chosen one is
            // discarded. adBlocking is read before the assignment, so it sees the old list:
            // [AD_BLOCKING, ADULT] set to KIDS becomes [AD_BLOCKING, KIDS], and set to NO_LIMIT
            // becomes [AD_BLOCKING].
            content = mutableListOf<SecurityPolicyOption>().apply {
                if (adBlocking) {
                    add(SecurityPolicyOption.AD_BLOCKING)
                }
                if (option != SecurityPolicyOption.NO_LIMIT) {
                    add(option)
                }
            }
        }

    fun containsDnsOnWhiteList(dns: String?): Boolean {
        // Only the parsed whitelisted entries are checked, not the raw whitelist strings; a
        // missing hostAddresses or list gives false.
        return hostAddresses?.whitelisted?.any { it.value == dns }
                ?: false
    }

    fun containsDnsOnBlackList(dns: String?): Boolean {
        return hostAddresses?.blacklisted?.any { it.value == dns }
                ?: false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a plain SecurityPolicy.
        if (javaClass != other?.javaClass) return false

        other as SecurityPolicy

        if (secureAndProtect != other.secureAndProtect) return false
        if (iotProtect != other.iotProtect) return false
        if (content != other.content) return false
        if (hostAddresses != other.hostAddresses) return false
        if (appliesToAllDevices != other.appliesToAllDevices) return false
        if (quarantine != other.quarantine) return false
        if (anomalyBlacklist != other.anomalyBlacklist) return false
        if (anomalyWhitelist != other.anomalyWhitelist) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines exactly the fields compared in equals, so equal policies hash alike.
        var result = secureAndProtect.hashCode()
        result = 31 * result + iotProtect.hashCode()
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (hostAddresses?.hashCode() ?: 0)
        result = 31 * result + (appliesToAllDevices?.hashCode() ?: 0)
        result = 31 * result + (quarantine?.hashCode() ?: 0)
        result = 31 * result + (anomalyBlacklist?.hashCode() ?: 0)
        result = 31 * result + (anomalyWhitelist?.hashCode() ?: 0)
        return result
    }
}
