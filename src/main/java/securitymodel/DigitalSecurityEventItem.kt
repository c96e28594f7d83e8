package securitymodel

/** The protection category a security event counts under. */
enum class DigitalSecurityEventItem {
    AdBlocking,
    ContentAccess,
    SecureAndProtect,
    IotProtect,
    IpThreatInbound,
    Other
}
