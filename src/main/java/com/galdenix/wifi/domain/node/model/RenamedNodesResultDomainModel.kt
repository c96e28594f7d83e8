/*
 * Batch rename outcome: the renamed nodes plus a count of those left unrenamed.
 */
package com.galdenix.wifi.domain.node.model

data class RenamedNodesResultDomainModel(
    val renamedNodes: List<RenamedNodeDomainModel>,
    val notRenamedNodesCount: Int
)
