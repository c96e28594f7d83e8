package ti0

import android.app.Activity
import androidx.core.content.ContextCompat

object ActivityUtils {

    /** Lets the screen draw under a transparent status bar. */
    fun setTransparentStatusBar(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
    }
}
