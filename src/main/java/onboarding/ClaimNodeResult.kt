package onboarding

/** How a pod's claim ended. */
sealed class ClaimNodeResult {

    /** The claim ran: [state] says how it ended; [nodeId] is the claimed pod's id (empty when none). */
    data class Completed(val state: ClaimNodeState, val nodeId: String = "") : ClaimNodeResult()

    /** The user left the claim before it ran. */
    object Dismissed : ClaimNodeResult()
}

/** Where a pod's claim stands; [throwable] is why it failed (null otherwise). */
sealed class ClaimNodeState(open val throwable: Throwable? = null) {
    object Idle : ClaimNodeState()
    object InProgress : ClaimNodeState()
    object Claimed : ClaimNodeState()
    data class Failed(override val throwable: Throwable) : ClaimNodeState(throwable)
}
