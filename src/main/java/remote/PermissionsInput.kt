package remote

/** The LTE access list as the cloud sends it; the list may be missing. */
data class PermissionsInput(
    val entries: List<AccessEntry>?,
)
