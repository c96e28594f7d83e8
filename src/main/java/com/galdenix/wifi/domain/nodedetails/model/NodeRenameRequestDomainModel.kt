/*
 * Pairs a node's serial number with the new name to give it.
 */
package com.galdenix.wifi.domain.nodedetails.model

data class NodeRenameRequestDomainModel(
    val serialNumber: String,
    val nodeName: String
)
