/*
 * Pairs a device's MAC address with its security policy; either may be null.
 */
package com.zenlafen.plume.domain.entity.security

data class DeviceSecurityPolicy(
    var mac: String? = null,
    var securityPolicy: SecurityPolicy? = null
)
