package com.galdenix.common.ui.core.widgets.input

/** Checks a field's text: the message to show under it, or null when it is fine. */
fun interface TextValidator {
    fun validate(text: String): String?
}
