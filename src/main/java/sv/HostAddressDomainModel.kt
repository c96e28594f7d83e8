/*
 * Every field is nullable, so a security event may name an address without its type, direction,
 * place or event type; the nested enums give the allowed values.
 */
package sv

/** An address that a security event names: its kind, direction, place and event type. */
data class HostAddressDomainModel(
    val value: String?,
    val type: HostAddressTypeDomainModel?,
    val direction: ConnectionDirectionDomainModel?,
    val geoLocation: GeoLocationDomainModel?,
    val eventType: SecurityEventTypeDomainModel?,
    val source: String?,
) {
    /**
     * Whether value holds an IPv4 or IPv6 address or a domain name.
     */
    enum class HostAddressTypeDomainModel { IP_V4, IP_V6, FULLY_QUALIFIED_DOMAIN_NAME }

    enum class ConnectionDirectionDomainModel { INBOUND, OUTBOUND, NONE, BIDIRECTIONAL }

    enum class SecurityEventTypeDomainModel {
        WORK_APPROPRIATE, AD_BLOCKING, ADULT, ADOLESCENT, KIDS_AND_TEENAGERS, TEENAGERS, KIDS,
        SECURE_AND_PROTECT, IOT_PROTECT_BLACKLISTED_ROLLBACK, IOT_PROTECT_WHITELISTED_ANOMALY,
        IOT_PROTECT_BLACKLISTED_ANOMALY, ANOMALY_ROLLEDBACK, ANOMALY, INBOUND_IP_BLOCKED, OUTBOUND_IP_BLOCKED
    }
}
