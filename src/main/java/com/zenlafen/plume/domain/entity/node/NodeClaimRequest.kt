/*
 * Request data for claiming a node; only serialNumber is required, other fields default to null
 * and hybridCheck to false.
 */
package com.zenlafen.plume.domain.entity.node

data class NodeClaimRequest(
    val serialNumber: String,
    val radioMac24: String? = null,
    val radioMac50: String? = null,
    val ethernetMac: String? = null,
    val ethernet1Mac: String? = null,
    val claimKey: String? = null,
    val model: String? = null,
    val hybridCheck: Boolean = false,
)
