package errormessage

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Tells the user of an error in a short message over the screen. */
object ErrorMessages {
    fun show(fragment: Fragment, @StringRes messageRes: Int) {
        val context = fragment.context ?: return
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
    }
}
