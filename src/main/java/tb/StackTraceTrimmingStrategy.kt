package tb

/** Shortens a stack trace before it is reported. */
interface StackTraceTrimmingStrategy {
    fun trim(data: Array<StackTraceElement>): Array<StackTraceElement>
}
