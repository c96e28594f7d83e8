/*
 * Lays out four digit-only fields in a row, with a dot label between neighbours, and reports the
 * typed address as joined text, as a fill count and through change callbacks. Each field's watcher
 * calls every registered listener after any text change. That includes the setText calls made by
 * setupWithIp, so listeners added earlier hear them too. ipAddress and fillState are read from the
 * fields on each access, and nothing is cached.
 */
package com.galdenix.common.ui.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import ip.IpAddressFillState
import ip.IpV4Address

/**
 * Four number fields (up to three digits each) separated by dots, for one IPv4 address. It tells
 * whether every part is typed ([fillState]) and calls its listeners on every change.
 */
class IpV4AddressInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Listeners run in the order they were added, and a lambda added twice runs twice.
     */
    private val listeners = mutableListOf<() -> Unit>()

    /**
     * Built during property initialization, so fields and dots are already in the layout when init
     * sets the orientation. Index 0 gets no dot before it, which gives seven children: field .
     * field . field . field.
     */
    private val octetFields: List<EditText> = List(OCTETS) { index ->
        EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(OCTET_DIGITS))
            gravity = Gravity.CENTER
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // The list is read when the change happens, so listeners added after construction
                // are called as well.
                override fun afterTextChanged(s: Editable?) = listeners.forEach { it() }
            })
        }.also { field ->
            if (index > 0) addView(TextView(context).apply { text = "." })
            // Zero width with weight 1 shares the spare width equally among the four fields, while
            // the dots keep their wrap-content width.
            addView(field, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    init {
        orientation = HORIZONTAL
    }

    /** The address as typed, its parts joined with dots. */
    val ipAddress: IpV4Address
        get() = IpV4Address(octetFields.joinToString(".") { it.text.toString() })

    /**
     * Counts non-empty fields: 0 gives Empty, all 4 give Filled, and any count in between (for
     * example 2) gives Partial.
     */
    val fillState: IpAddressFillState
        get() = when (octetFields.count { it.text.isNotEmpty() }) {
            0 -> IpAddressFillState.Empty
            OCTETS -> IpAddressFillState.Filled
            else -> IpAddressFillState.Partial
        }

    /** Shows [ipAddress] in the four fields. */
    fun setupWithIp(ipAddress: IpV4Address) {
        // If octets has more than four entries, octetFields[index] throws; with fewer, the
        // remaining fields keep their current text.
        ipAddress.octets.forEachIndexed { index, octet -> octetFields[index].setText(octet) }
    }

    fun addIpAddressChangedListener(listener: () -> Unit) {
        listeners += listener
    }

    private companion object {
        const val OCTETS = 4
        const val OCTET_DIGITS = 3
    }
}
