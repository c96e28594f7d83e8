/*
 * Mirrors NodeClaimRequestApiModel field for field: only serialNumber is required, and hybridCheck
 * defaults to false.
 */
package com.galdenix.common.data.core.model

data class NodeClaimRequestDataModel(
    val serialNumber: String,
    val radioMac24: String? = null,
    val radioMac50: String? = null,
    val ethernetMac: String? = null,
    val ethernet1Mac: String? = null,
    val claimKey: String? = null,
    val model: String? = null,
    val hybridCheck: Boolean = false
)
