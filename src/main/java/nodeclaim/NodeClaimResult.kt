package nodeclaim

/** The outcome of claiming a node: claimed, or failed (with the node's id and why). */
sealed class NodeClaimResult {

    object Completed : NodeClaimResult()

    class Error(private val nodeId: String, private val errorType: NodeClaimErrorType) : NodeClaimResult() {
        fun nodeId(): String = nodeId
        fun errorType(): NodeClaimErrorType = errorType
    }
}
