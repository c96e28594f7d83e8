package sv

/** A timed pause: who and what it covers, and when it ends. */
data class TimeoutAutoExpireDomainModel(
    val id: String?,
    val name: String?,
    val enable: Boolean,
    val expiresAt: String?,
    val includedPersonIds: MutableList<String>?,
    val includedDeviceMacs: MutableList<String>?,
)
