package k10

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

object Snackbars {

    /** Shows [messageId] at the bottom of the screen while [fragment]'s view lives. */
    fun showError(fragment: Fragment, @StringRes messageId: Int) {
        fragment.view?.let { Snackbar.make(it, messageId, Snackbar.LENGTH_LONG).show() }
    }
}
