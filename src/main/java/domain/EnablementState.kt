package domain

/** Whether the LTE service is enabled and, if so, whether it is ready, locked or still pending. */
sealed class EnablementState {
    object Disabled : EnablementState()

    sealed class Enabled : EnablementState() {
        object Ready : Enabled()
        object Locked : Enabled()
        object Pending : Enabled()
    }
}
