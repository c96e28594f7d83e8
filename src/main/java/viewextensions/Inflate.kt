package viewextensions

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import uiextensions.inflate as inflateChild

/** Inflates [layoutId] for this parent, not attached to it (as uiextensions'). */
fun ViewGroup.inflate(@LayoutRes layoutId: Int): View = inflateChild(layoutId)
