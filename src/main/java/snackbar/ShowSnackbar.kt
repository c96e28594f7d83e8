package snackbar

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows [message] (or [messageRes] where no message is given) in a snackbar under this view,
 * [topMargin] and [bottomMargin] dp away from the edges it sits on. Nothing shows without a text.
 */
fun View.showSnackbar(
    message: String? = null,
    @StringRes messageRes: Int? = null,
    topMargin: Int = 0,
    bottomMargin: Int = 0
) {
    val text = message ?: messageRes?.let { context.getString(it) } ?: return
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_LONG)
    val density = resources.displayMetrics.density
    (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.topMargin += (topMargin * density).toInt()
        params.bottomMargin += (bottomMargin * density).toInt()
        snackbar.view.layoutParams = params
    }
    snackbar.show()
}
