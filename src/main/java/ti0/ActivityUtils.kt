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

    /** A short toast of [message] (formatted with [data] when both are given), or of [data] alone. */
    fun showToast(activity: Activity, message: Int?, data: String?) {
        val text = when {
            message != null && data != null -> activity.getString(message, data)
            message != null -> activity.getString(message)
            else -> data
        } ?: return
        android.widget.Toast.makeText(activity, text, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** A toast of the error's [message], or of the generic error with its code. */
    fun showError(activity: Activity, errorCode: Int?, message: String?) {
        val text = message ?: activity.getString(com.zenlafen.plume.iguana.R.string.error_unable_to_parse_error_message) +
            (errorCode?.let { " ($it)" } ?: "")
        android.widget.Toast.makeText(activity, text, android.widget.Toast.LENGTH_LONG).show()
    }

    /**
     * Makes [toolbar] the screen's action bar; with [showUp], [iconRes] tinted
     * [colorRes] is its up arrow, which goes back.
     */
    @JvmStatic
    fun setupToolbar(
        activity: androidx.appcompat.app.AppCompatActivity,
        toolbar: androidx.appcompat.widget.Toolbar,
        showUp: Boolean,
        @androidx.annotation.DrawableRes iconRes: Int,
        @androidx.annotation.ColorRes colorRes: Int
    ) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(showUp)
        if (!showUp) return
        toolbar.navigationIcon = ContextCompat.getDrawable(activity, iconRes)?.mutate()?.also {
            it.setTint(ContextCompat.getColor(activity, colorRes))
        }
        toolbar.setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
    }

    /** Starts the app's launch activity again on a cleared task, so that a new setting takes effect. */
    fun restart(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        activity.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        activity.finish()
    }
}
