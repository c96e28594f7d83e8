package com.zenlafen.plume.presentation.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.zenlafen.plume.presentation.widget.ValidateEditText
import keyboard.KeyboardHelper
import validation.NameValidator

/**
 * Custom EditText for names.
 * Capitalizes words and validates the input on the client side.
 */
class NameEditText : ValidateEditText, zl0.InputField {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Assigning replaces the whole input type, so the text class is set together with the
        // word-capitalisation flag.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        clientSideValidator = NameValidator(context)
        setCustomFocusChangeListener { view, hasFocus ->
            if (hasFocus && view != null) {
                KeyboardHelper.showKeyboard(view)
            }
        }
    }
}
