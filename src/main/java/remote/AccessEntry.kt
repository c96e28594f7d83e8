package remote

/** One role's read and write access in the cloud's LTE access list. */
data class AccessEntry(
    val role: String,
    val read: Boolean,
    val write: Boolean,
)
