package com.galdenix.topology.domain.topologyactions.model

/** The topology actions: still loading, whether the topology supports them, the store page to buy a pod (or none). */
data class TopologyActionsDomainModel(
    val isLoading: Boolean,
    val isSupported: Boolean,
    val storeUrl: String?
)
