/*
 * Limits the inner field to a numeric keyboard with a decimal key and to digits and dots only.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.zenlafen.plume.presentation.widget.ValidateEditText

/** A validated field for an IPv4 address: the keyboard offers digits and dots. */
class IpAddressEditText(context: Context, attrs: AttributeSet?) : ValidateEditText(context, attrs) {

    init {
        // editText may be null in the base; then neither setting is applied.
        editText?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Keys other than 0-9 and '.' are dropped; getInputType keeps the number keyboard for this
        // listener.
        editText?.keyListener = object : DigitsKeyListener() {
            override fun getAcceptedChars(): CharArray = "0123456789.".toCharArray()
            override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }
}
