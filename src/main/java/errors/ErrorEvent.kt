package errors

/** Part F (serial-number claim): a failure for the screen to report. */
data class ErrorEvent(val throwable: Throwable?)
