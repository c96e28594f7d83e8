package com.galdenix.wifi.domain.torrenix.model.quarantine

/** Why a device was quarantined, or UNKNOWN when no reason was given. */
enum class QuarantineReasonDomainModel {
    TRUST,
    FIXED,
    UNKNOWN,
}
