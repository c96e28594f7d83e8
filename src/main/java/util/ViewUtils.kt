package util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

object ViewUtils {

    /** Makes [view] visible. */
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Inflates [layout] with [parent]'s layout parameters, adding it to [parent] when [attach]. */
    fun inflate(parent: ViewGroup, @LayoutRes layout: Int, attach: Boolean = false): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, attach)
}
