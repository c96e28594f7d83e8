/*
 * Sets an e-mail keyboard and installs a client-side validator on the ValidateEditText base that
 * returns null for a valid address and an error string otherwise.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.Patterns
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.widget.ValidateEditText

/** Text field for an e-mail address, checked on the device against the address pattern. */
class EmailEditText(context: Context, attrs: AttributeSet?) : ValidateEditText(context, attrs), zl0.InputField {
    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // The text is trimmed first, so spaces around an address don't fail it.
        clientSideValidator = validation.ClientSideValidator { text ->
            if (Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()) null else context.getString(R.string.error_invalid_email)
        }
    }
}
