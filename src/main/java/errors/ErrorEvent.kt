package errors

/** A failure for the screen to report. */
data class ErrorEvent(val throwable: Throwable?)
