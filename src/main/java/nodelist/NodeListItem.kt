package nodelist

/** A pod as the pod list shows it: its name (nickname, else default name) and whether it is online. */
data class NodeListItem(
    val id: String,
    val name: String,
    val isConnected: Boolean,
    val isGateway: Boolean
)
