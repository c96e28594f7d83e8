package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /** Closes the soft keyboard that [view]'s window shows. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Part B (detectgw): the same, for a screen that hands its [context] along (the view's own is used). */
    @JvmStatic
    fun hideKeyboard(@Suppress("UNUSED_PARAMETER") context: Context?, view: View) = hideKeyboard(view)
}
