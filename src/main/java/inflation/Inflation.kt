package inflation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Inflates [layoutRes] into [parent]; attached to it when [attachToThis] (a custom view's own layout). */
fun inflateLayout(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToThis: Boolean): View =
    LayoutInflater.from(parent.context).inflate(layoutRes, parent, attachToThis)
