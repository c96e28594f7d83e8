/*
 * Focus listener that passes its edit text to the dialog's applyInput when the field loses focus.
 * Gaining focus does nothing.
 */
package ui.timepicker

import android.view.View
import android.widget.EditText
import com.galdenix.common.ui.timepicker.TimePickerInputDialog

class TimePickerInputFocusListener(
    private val dialog: TimePickerInputDialog,
    private val editText: EditText
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus.not()) {
            dialog.applyInput(editText)
        }
    }
}
