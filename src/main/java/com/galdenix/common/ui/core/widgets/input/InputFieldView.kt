package com.galdenix.common.ui.core.widgets.input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlafen.plume.iguana.R

/**
 * A labelled text field that checks what was typed: an email field wants an email address, any
 * other field some text. [validate] can show the field's error message under it.
 */
class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val editText: EditText
    private val errorView: TextView
    private val isEmail: Boolean
    private val errorMessage: String?

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_input_field, this)
        editText = findViewById(R.id.input_field_edit_text)
        errorView = findViewById(R.id.input_field_error)
        val values = context.obtainStyledAttributes(attrs, R.styleable.InputFieldView, defStyleAttr, 0)
        try {
            editText.hint = values.getString(R.styleable.InputFieldView_inputFieldHint)
            isEmail = values.getBoolean(R.styleable.InputFieldView_inputFieldIsEmail, false)
            errorMessage = values.getString(R.styleable.InputFieldView_inputFieldError)
        } finally {
            values.recycle()
        }
        editText.inputType = if (isEmail) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }
    }

    fun getText(): String = editText.text.toString().trim()

    fun setText(text: String) = editText.setText(text)

    /** Runs [listener] after each change of the text. */
    fun setOnTextChangedListener(listener: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = listener(getText())
        })
    }

    /** Whether the text is acceptable; with [showError] an unacceptable text shows the error. */
    fun validate(showErrors: Boolean): Boolean {
        val text = getText()
        val isValid = if (isEmail) Patterns.EMAIL_ADDRESS.matcher(text).matches() else text.isNotEmpty()
        errorView.text = errorMessage
        errorView.visibility = if (!isValid && showErrors) VISIBLE else GONE
        return isValid
    }

    fun clearText() = editText.setText("")

    /** Shows [state]: its text in the field and its error message under it. */
    fun setState(state: InputFieldState) = when (state) {
        is InputFieldState.Error -> {
            if (getText() != state.text) editText.setText(state.text)
            errorView.text = state.message
            errorView.visibility = VISIBLE
        }
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        editText.requestFocus(direction, previouslyFocusedRect)

    /** Runs [listener] when the field loses the focus; null removes it. */
    fun setOnFocusLostListener(listener: (() -> Unit)?) {
        editText.onFocusChangeListener = listener?.let { OnFocusChangeListener { _, hasFocus -> if (!hasFocus) it() } }
    }

    /** After each change the field shows what [validator] finds wrong with the text. */
    fun setTextValidator(validator: TextValidator) = setOnTextChangedListener { text ->
        val message = validator.validate(text)
        errorView.text = message
        errorView.visibility = if (message == null) GONE else VISIBLE
    }

    /** Keeps the typed text in [template]'s shape. */
    fun setStringTemplate(template: al.StringTemplate) {
        editText.addTextChangedListener(object : TextWatcher {
            private var shaping = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (shaping || s == null) return
                val shaped = template.format(s)
                if (shaped != s.toString()) {
                    shaping = true
                    s.replace(0, s.length, shaped)
                    shaping = false
                }
            }
        })
    }

    /** Runs [listener] on the keyboard's Next or Done action. */
    fun setOnNextOrDoneEditorActionListener(listener: () -> Unit) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            val handled = actionId == android.view.inputmethod.EditorInfo.IME_ACTION_NEXT ||
                actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE
            if (handled) listener()
            handled
        }
    }
}
