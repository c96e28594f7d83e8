/*
 * Lists the ways claiming a node can fail: three fixed cases as singletons, plus other API errors
 * with their code and message.
 */
package com.galdenix.wifi.data.node.model

sealed class NodeClaimingDataException {
    object NodeClaimedByAnotherUser : NodeClaimingDataException()
    object InvalidNodeType : NodeClaimingDataException()
    object TooManyNodesClaimed : NodeClaimingDataException()
    data class UnknownApiError(val code: Int, val message: String) : NodeClaimingDataException()
}
