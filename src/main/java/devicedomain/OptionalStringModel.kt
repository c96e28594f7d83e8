package devicedomain

/** A text that may be missing: [Present] with its value, or [Absent] for an empty one. */
sealed class OptionalStringModel {
    data class Present(val value: String) : OptionalStringModel()
    object Absent : OptionalStringModel()
}
