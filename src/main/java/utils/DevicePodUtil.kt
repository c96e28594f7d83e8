package utils

import android.content.Context
import android.view.View
import android.widget.EditText
import keyboard.KeyboardHelper

/**
 * The rename mode of a device's or pod's name field: in edit mode the field takes focus and the
 * keyboard, its underline shows and the status button beside it hides; out of it the reverse.
 */
class DevicePodUtil(private val context: Context?) {

    private var underlineView: View? = null

    fun setUnderlineView(view: View) {
        underlineView = view
    }

    fun showEditMode(nameView: EditText, statusView: View) {
        nameView.isFocusable = true
        nameView.isFocusableInTouchMode = true
        nameView.isCursorVisible = true
        nameView.requestFocus()
        nameView.setSelection(nameView.text.length)
        underlineView?.visibility = View.VISIBLE
        statusView.visibility = View.INVISIBLE
        KeyboardHelper.show(nameView)
    }

    fun hideEditMode(nameView: EditText, statusView: View) {
        // Focus goes first, so that a focus-change listener sees the field already out of edit mode.
        nameView.isCursorVisible = false
        nameView.isFocusableInTouchMode = false
        nameView.isFocusable = false
        underlineView?.visibility = View.INVISIBLE
        statusView.visibility = View.VISIBLE
        KeyboardHelper.hide(nameView)
    }
}
