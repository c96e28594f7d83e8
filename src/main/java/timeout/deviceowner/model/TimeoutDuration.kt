/*
 * Sealed set of timeout choices, each with a label: empty, fixed strings for custom and forever,
 * or the template's id.
 */
package timeout.deviceowner.model

sealed class TimeoutDuration(open val label: String) {
    object Unspecified : TimeoutDuration("")
    data class Custom(val durationInSeconds: Int) : TimeoutDuration("autoExpire")
    object Forever : TimeoutDuration("forever")
    data class Template(val id: String): TimeoutDuration(id) {
        override val label: String
            get() = id
    }
}
