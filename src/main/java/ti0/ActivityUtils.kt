package ti0

import android.app.Activity
import android.view.WindowManager
import androidx.core.content.ContextCompat

object ActivityUtils {

    /** Shows the status bar again over a screen that an earlier one had made fullscreen. */
    fun configure(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** Lets the screen draw under a transparent status bar. */
    fun setTransparentStatusBar(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
    }
}
