package remote

/** A text setting as the cloud sends it; the value may be missing. */
data class StringInput(
    val value: String?,
)
