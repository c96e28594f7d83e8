package sv

/** A host listed for a quarantined device, for how long, and why. */
data class QuarantineRequestDomainModel(
    val fqdn: String,
    val ttl: Long?,
    val reason: QuarantineReasonDomainModel,
)
