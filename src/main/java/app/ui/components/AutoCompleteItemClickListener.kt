/*
 * Listens for item picks in an auto-complete input's suggestion list. On every pick it hides the
 * input's keyboard first, then passes the same click to the optional delegate, which may be null.
 */
package app.ui.components

import android.view.View
import android.widget.AdapterView
import com.galdenix.common.ui.core.widgets.AutoCompleteInputView
import keyboard.hideKeyboard

class AutoCompleteItemClickListener(
    private val autoCompleteInput: AutoCompleteInputView,
    private val delegate: AdapterView.OnItemClickListener?
) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        autoCompleteInput.hideKeyboard()
        delegate?.onItemClick(parent, view, position, id)
    }
}
