package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The soft keyboard. */
object KeyboardHelper {

    /** Hides the keyboard shown for [view]'s window. */
    fun hide(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the keyboard for [view]. */
    fun show(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The name the pod details use for [hide]. */
    fun hideKeyboard(view: View) = hide(view)

    /** Shows or hides the keyboard for [view]. */
    fun setKeyboardVisible(view: View, visible: Boolean) = if (visible) show(view) else hide(view)

    /** The name the name field uses for [show]. */
    fun showKeyboard(view: View) = show(view)

    /** A tap on [view] (not on a field of it) hides the keyboard. */
    fun attach(view: View) {
        view.setOnClickListener { hide(it) }
    }
}
