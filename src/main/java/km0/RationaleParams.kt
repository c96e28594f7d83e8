package km0

/** What a permission request asks for, and the message that explains why. */
data class RationaleParams(
    val rationaleMessage: String,
    val permissions: Array<String>,
)
