/*
 * Summarizes node reachability: all online with a total, some offline with total and offline
 * counts, or no nodes.
 */
package com.galdenix.wifi.domain.home.model

sealed class NodesOnlineStatusDomainModel {

    data class AllNodesOnline(
        val totalNodes: Int,
    ) : NodesOnlineStatusDomainModel()

    data class NodesOffline(
        val totalNodes: Int,
        val offlineNodes: Int,
    ) : NodesOnlineStatusDomainModel()

    object NoNodes : NodesOnlineStatusDomainModel()

}
