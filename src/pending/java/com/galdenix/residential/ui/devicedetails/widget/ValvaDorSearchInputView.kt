/*
 * A composite search field that inflates its layout, then forwards hint, text, tap and focus
 * handling to an inner autocomplete input. A text watcher added in init runs on every edit. It
 * shows the clear button and applies the active tint only when text is non-empty, then passes the
 * text to textChangeListener. The clear button writes an empty string through the text setter, so
 * the listener hears that too.
 */
package com.galdenix.residential.ui.devicedetails.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galdenix.common.ui.core.widgets.AutoCompleteInputView
import com.galdenix.residential.R
import util.setVisible

class ValvaDorSearchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconColorActive: Int by lazy {
        ContextCompat.getColor(context, R.color.primaryShape)
    }
    private val iconColorInactive: Int by lazy {
        ContextCompat.getColor(context, R.color.tertiary)
    }
    /**
     * These lookups only find the children after inflate in init has added the layout, so nothing
     * may read them before that.
     */
    private val typingSearchInputIcon: ImageView by lazy {
        findViewById(R.id.search_input_icon)
    }
    private val typingSearchInput: AutoCompleteInputView by lazy {
        findViewById(R.id.typing_search_view)
    }
    private val typingClearSearchInputButton: ImageView by lazy {
        findViewById(R.id.clear_search_input_button)
    }

    var hint: String
        get() = typingSearchInput.hint.toString()
        set(value) {
            typingSearchInput.hint = value
        }
    var text: String
        get() = typingSearchInput.text.toString()
        set(value) {
            typingSearchInput.setText(value)
        }
    /**
     * No-op defaults let the watcher and click handler call these listeners without null checks.
     */
    var textChangeListener: (String) -> Unit = NoOpTextAction
    var onTapListener: () -> Unit = NoOpAction

    init {
        // Must run before the watcher and click listeners below, which resolve the lazy child
        // views.
        inflate(context, R.layout.view_device_typing_search, this)
        bindTextWatcher()
        typingClearSearchInputButton.setOnClickListener {
            // Going through the text setter fires the watcher, which hides this button, sets the
            // inactive tint and reports "" to textChangeListener.
            text = ""
        }
        typingSearchInput.setOnClickListener {
            onTapListener()
        }
    }

    private fun bindTextWatcher() {
        typingSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                typingClearSearchInputButton.setVisible(!s.isNullOrEmpty())
                typingSearchInputIcon.setColorFilter(
                    if (s.isNullOrEmpty()) iconColorInactive else iconColorActive
                )
                textChangeListener(s.toString())
            }
        })
    }

    /**
     * The listener is set on the inner input, not on this container, so it reports the input's
     * focus changes.
     */
    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        typingSearchInput.onFocusChangeListener = listener
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpTextAction : (String) -> Unit {
        override fun invoke(p1: String) {}
    }
}
