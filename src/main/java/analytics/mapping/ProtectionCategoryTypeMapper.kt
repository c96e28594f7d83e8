package analytics.mapping

import securitymodel.DigitalSecurityEventItem

class ProtectionCategoryTypeMapper : android.support.v4.media.b_2<Any, DigitalSecurityEventItem>() {

    /**
     * Several API strings collapse onto one item. Matching is exact, and any unlisted string maps
     * to Other.
     */
    override fun q(type: Any): DigitalSecurityEventItem =
        when (type as String) {
            "adBlocking" -> DigitalSecurityEventItem.AdBlocking
            "adultAndSensitive", "kids", "teenagers" -> DigitalSecurityEventItem.ContentAccess
            "secureAndProtect", "ipThreatOutbound" -> DigitalSecurityEventItem.SecureAndProtect
            "iotProtect" -> DigitalSecurityEventItem.IotProtect
            "ipThreatInbound" -> DigitalSecurityEventItem.IpThreatInbound
            else -> DigitalSecurityEventItem.Other
        }
}
