package validation

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A labelled text field: a text box inside a layout that shows its hint and its error. The text,
 * listeners and input settings go to the inner text box.
 */
open class EditTextField(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    private val textBox = TextInputEditText(getContext())

    init {
        addView(textBox, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getText(): Editable? = textBox.text

    fun setText(text: CharSequence?) = textBox.setText(text)

    /** The text as a string; empty when there is none. */
    open val string: String
        get() = textBox.text?.toString().orEmpty()

    fun addTextWatcher(watcher: TextWatcher) = textBox.addTextChangedListener(watcher)

    /** Calls [listener] with the new text after each change. */
    fun onTextChanged(listener: (String) -> Unit) = addTextWatcher(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = listener(s?.toString().orEmpty())
    })

    /** The text box, which the field always holds. */
    override fun getEditText(): android.widget.EditText = textBox

    /** Calls [listener] with the new text after each change. */
    fun setOnTextChangedListener(listener: (String) -> Unit) = onTextChanged(listener)

    fun setError(@StringRes errorId: Int) = setError(context.getString(errorId))

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        // TextInputLayout itself never takes focus; the text box does.
        @Suppress("SENSELESS_COMPARISON")
        if (textBox == null) super.setOnFocusChangeListener(listener) else textBox.onFocusChangeListener = listener
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) =
        textBox.setOnEditorActionListener(listener)

    var inputType: Int
        get() = textBox.inputType
        set(value) {
            textBox.inputType = value
        }

    fun setMaxLength(maxLength: Int) {
        textBox.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun setTextColor(color: Int) = textBox.setTextColor(color)

    /** The text box's text size. */
    fun setTextSize(size: Float) = textBox.setTextSize(size)
}
