package tb

/** Shortens a stack trace before it is reported. */
interface c_2 {
    fun a(data: Array<StackTraceElement>): Array<StackTraceElement>
}
