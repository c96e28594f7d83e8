package validation

/** Checks a field's text with the cloud; the answer comes back to the field later. */
interface ServerSideValidator {
    fun validate(text: String)

    fun cancel()
}
