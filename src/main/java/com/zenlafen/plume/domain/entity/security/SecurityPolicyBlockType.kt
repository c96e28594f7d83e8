package com.zenlafen.plume.domain.entity.security

/**
 * The kind of blocking that a security policy option or event belongs to; ALL stands for every kind
 * at once and NONE for no blocking.
 */
enum class SecurityPolicyBlockType {
    CONTENT,
    ADS,
    SECURITY,
    ANOMALY_DETECTED,
    UNKNOWN,
    NONE,
    ALL
}
