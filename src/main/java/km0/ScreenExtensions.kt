package km0

import android.content.Context

/** The screen's height in pixels (0 without a context). */
fun Context?.screenHeight(): Float = (this?.resources?.displayMetrics?.heightPixels ?: 0).toFloat()
