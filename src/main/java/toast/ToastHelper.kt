package toast

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Short notices of a screen. */
object ToastHelper {

    /** Shows [messageRes] briefly while the screen is attached; does nothing once it is gone. */
    fun show(fragment: Fragment, @StringRes messageRes: Int) {
        val context = fragment.context ?: return
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }
}
