package sv

/** One hop of a device's path to the gateway. */
data class LeafToRootDomainModel(
    val id: String?,
    val nickname: String?,
    val parentId: String?,
    val radio: String?,
    val channel: Int,
)
