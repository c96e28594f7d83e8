/*
 * Pairs a MAC and IP address that name an approved remote connection to remove, and toString
 * prints both fields.
 */
package torrenix.events

internal data class RemoveApprovedRemoteConnectionRequestApiModel(
    val macAddess: String,
    val ipAddress: String
) {
    override fun toString(): String =
        "RemoveApprovedRemoteConnectionRequestApiModel(" +
                "macAddess=$macAddess, " +
                "ipAddress=$ipAddress)"
}
