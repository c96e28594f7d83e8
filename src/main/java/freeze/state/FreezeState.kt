package freeze.state

/** The freeze card's freeze state; Idle is the state before any freeze action. */
sealed class FreezeState {
    object Idle : FreezeState()
}
