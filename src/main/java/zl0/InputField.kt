package zl0

/** A text field whose text a presenter reads, watches and checks. */
interface InputField {
    val string: String

    fun onTextChanged(listener: (String) -> Unit)

    /** The field's own check of its text: the error to show, or null when it is valid. */
    fun runClientSideValidation(): String?

    /** Checks the text and marks the field with the result. */
    fun validateField()
}
