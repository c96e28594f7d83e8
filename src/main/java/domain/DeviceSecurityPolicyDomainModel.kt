package domain

/** A device's own protection policy: the device and its policy, if it has one. */
data class DeviceSecurityPolicyDomainModel(
    val mac: String,
    val securityPolicy: SecurityPolicyDomainModel?
)
