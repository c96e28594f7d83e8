package validation

/** Checks a field's text on the device; returns the error to show, or null when it is valid. */
fun interface ClientSideValidator {
    fun validate(text: String): String?
}
