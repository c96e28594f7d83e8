/*
 * Serializable holder for a policy's website lists: raw whitelist and blacklist strings, parsed
 * HostAddress entries, auto-blocked sites, and hourly counts excluded from serialization.
 */
package com.zenlafen.plume.domain.entity.security

import com.zenlafen.plume.data.model.entity.AutoBlockedHourlyCounts
import java.io.Serializable

data class HostAddresses(
		var whitelist: List<String>? = null,
		var blacklist: List<String>? = null,
		var whitelisted: List<HostAddress>? = null,
		var blacklisted: List<HostAddress>? = null,
		var autoBlocked: List<DnsWebsite>? = null,
		@Transient var autoBlockedHourlyCounts: AutoBlockedHourlyCounts? = null

) : Serializable {

    /**
     * Mutable pair of an event count and a device count.
     */
    class EventDevicePair(var eventCount: Int, var deviceCount: Int)

}
