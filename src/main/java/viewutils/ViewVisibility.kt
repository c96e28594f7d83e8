package viewutils

import android.view.View
import extensions.hide as hideView
import extensions.show as showView

/** The app's show/hide of a view, under the package name some views import. */
fun View.show() = showView()

fun View.hide() = hideView()
