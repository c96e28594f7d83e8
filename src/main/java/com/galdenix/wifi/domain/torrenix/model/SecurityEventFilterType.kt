/*
 * Enum of security event filters; NONE sits beside four categories.
 */
package com.galdenix.wifi.domain.torrenix.model

enum class SecurityEventFilterType {
    NONE,
    AD_BLOCKING,
    ONLINE_PROTECTION,
    CONTENT_ACCESS,
    ANOMALY_DETECTION
}
