package viewutil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** View inflation helpers for custom views. */
object ModuleScope {

    /** Inflates [layoutId] with [parent] as its parent, attached to it when [attachToRoot]. */
    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, attachToRoot)
}
