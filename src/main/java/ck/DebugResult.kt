package ck

/** The outcome of a debug action, shown to the developer as a short message. */
sealed class DebugResult(open val message: String) {
    data class Success(override val message: String) : DebugResult(message)
    data class Failure(override val message: String) : DebugResult(message)
}
