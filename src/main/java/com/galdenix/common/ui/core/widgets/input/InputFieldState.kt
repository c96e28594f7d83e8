package com.galdenix.common.ui.core.widgets.input

/** What an [InputFieldView] shows: its text, and an error message under it. */
sealed class InputFieldState {
    data class Error(val message: String, val text: String) : InputFieldState()
}
