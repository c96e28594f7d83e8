package remote

/** The LTE access list that the app sends to the cloud. */
data class AccessList(
    val entries: List<AccessEntry>,
)
