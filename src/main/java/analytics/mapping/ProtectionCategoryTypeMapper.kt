/*
 * Turns a protection category string into a DigitalSecurityEventItem, where several strings share
 * one item and any unlisted string becomes Other.
 */
package analytics.mapping

import securitymodel.DigitalSecurityEventItem

class ProtectionCategoryTypeMapper : android.support.v4.media.ApiToDataMapper<Any, DigitalSecurityEventItem>() {

    /**
     * The input must be a String or the cast throws; matching is exact and case-sensitive, so
     * "AdBlocking" maps to Other.
     */
    override fun mapInternal(type: Any): DigitalSecurityEventItem =
        when (type as String) {
            "adBlocking" -> DigitalSecurityEventItem.AdBlocking
            "adultAndSensitive", "kids", "teenagers" -> DigitalSecurityEventItem.ContentAccess
            "secureAndProtect", "ipThreatOutbound" -> DigitalSecurityEventItem.SecureAndProtect
            "iotProtect" -> DigitalSecurityEventItem.IotProtect
            "ipThreatInbound" -> DigitalSecurityEventItem.IpThreatInbound
            else -> DigitalSecurityEventItem.Other
        }
}
