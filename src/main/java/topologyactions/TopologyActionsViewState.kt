package topologyactions

/**
 * What the topology actions sheet offers. Adding a pod is offered once the actions are loaded and
 * the topology supports it; buying one while a store page is known ([purchaseLink]).
 */
data class TopologyActionsViewState(
    val isLoading: Boolean = true,
    val isTopologySupported: Boolean = false,
    val nodeStoreUrl: String = ""
) {
    val isAddPodEnabled: Boolean
        get() = !isLoading && isTopologySupported

    val isPurchaseEnabled: Boolean
        get() = !isLoading && nodeStoreUrl.isNotBlank()

    val purchaseLink: String
        get() = nodeStoreUrl
}
