package nodeclaim

/** Why a node claim failed: the code names no node that may be claimed, the cloud was too slow or out of reach, or another failure. */
sealed class NodeClaimErrorType {
    object InvalidCode : NodeClaimErrorType()
    object Timeout : NodeClaimErrorType()
    object NetworkError : NodeClaimErrorType()
    data class Unknown(val cause: Throwable) : NodeClaimErrorType()
}
