/*
 * Node claim payload with a required serial number, optional MACs, claim key and model, and a
 * hybridCheck flag that defaults to false.
 */
package com.zenlafen.plume.data.model.entity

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
