package vj0

/** The pods of the location that the screen lists. */
data class AddMoreWifiState(
    val nodes: List<AddMoreWifiNodeUiModel>,
) {
    fun copyWithNodes(nodes: List<AddMoreWifiNodeUiModel>): AddMoreWifiState = copy(nodes = nodes)
}

/** One pod as the add-more-Wi-Fi screen shows it: its name, whether it is the onboarded gateway, whether it is online. */
data class AddMoreWifiNodeUiModel(
    val id: String,
    val name: String,
    val isGateway: Boolean,
    val isConnected: Boolean,
)
