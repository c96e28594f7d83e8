/*
 * Wraps the nodes reported as claimed in a single read-only list of domain nodes.
 */
package com.galdenix.wifi.domain.nodeclaim.model

import com.galdenix.wifi.domain.core.model.NodeDomainModel

data class ClaimNodesResponseDomainModel(
    val claimed: List<NodeDomainModel>
)
