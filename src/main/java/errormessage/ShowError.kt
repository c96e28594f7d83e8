package errormessage

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zenlafen.plume.iguana.R

/** Tells the user of an error in [message], or in the general words when it has none. */
fun Fragment.showError(message: String?) {
    val context = context ?: return
    Toast.makeText(context, message ?: context.getString(R.string.error_unable_to_parse_error_message), Toast.LENGTH_LONG).show()
}
