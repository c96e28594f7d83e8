/*
 * Claim request for a node: only the serial number is required; the MACs, claim key and model
 * default to null, and hybridCheck defaults to false.
 */
package domain.nodeclaim

data class NodeClaimRequestDomainModel(
    val serialNumber: String,
    val radioMac24: String? = null,
    val radioMac50: String? = null,
    val ethernetMac: String? = null,
    val ethernet1Mac: String? = null,
    val claimKey: String? = null,
    val model: String? = null,
    val hybridCheck: Boolean = false
)
