/*
 * Enum of query kinds a security event can carry.
 */
package com.galdenix.wifi.domain.torrenix.model

enum class SecurityEventQueryType {
    DNS, SNI, UNKNOWN
}
