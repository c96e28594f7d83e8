package events

/** The user confirmed deleting the pod [nodeId] named [podName]. */
data class NodeResetEvent(val nodeId: String, val podName: String)
