package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Opens the soft keyboard for this view. */
fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Closes the soft keyboard of this view's window. */
fun View.hideKeyboard() = hideKeyboard(this)
