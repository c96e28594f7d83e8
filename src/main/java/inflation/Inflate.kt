package inflation

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Inflates [layoutId] with this as its parent, not attached to it. */
fun ViewGroup.inflate(@LayoutRes layoutId: Int): View = viewinflation.inflate(this, layoutId, false)
