package sv

import java.util.Date

/** A device's quarantine and the hosts it may or may not reach. */
data class QuarantineDomainModel(
    val enable: Boolean,
    val enableAt: Date?,
    val anomalyBlacklist: List<QuarantineRequestDomainModel>?,
    val anomalyWhitelist: List<QuarantineRequestDomainModel>?,
)
