package km0

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object ContextUtils {

    /** Hides the soft keyboard that the given field (or the activity's window) holds. */
    fun hideKeyboard(activity: Activity, editText: EditText?) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val token = editText?.windowToken ?: activity.window.decorView.windowToken
        manager.hideSoftInputFromWindow(token, 0)
    }
}
