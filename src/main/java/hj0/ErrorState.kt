package hj0

/** The fallback screen's state: whether the phone has a network again. */
data class ErrorState(val connected: Boolean = false)
