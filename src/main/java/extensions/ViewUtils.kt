package extensions

import android.view.View

/**
 * Small helpers for showing, hiding and spacing views, callable from Java as statics.
 */
object ViewUtils {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Sets the padding in dp, converted with the view's display density. */
    @JvmStatic
    fun setPaddingDp(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val density = view.resources.displayMetrics.density
        view.setPadding(
            (left * density).toInt(), (top * density).toInt(),
            (right * density).toInt(), (bottom * density).toInt()
        )
    }

    /** Fades the view in over [timeInMillis]; a time of 0 shows it at once. */
    @JvmStatic
    @JvmOverloads
    fun showAnimated(view: View, timeInMillis: Long = 300L) {
        view.animate().cancel()
        if (timeInMillis <= 0L) {
            view.alpha = 1f
            view.visibility = View.VISIBLE
            return
        }
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate().alpha(1f).setDuration(timeInMillis).withEndAction(null)
    }

    /** Fades the view out, then takes it out of the layout. */
    @JvmStatic
    @JvmOverloads
    fun hideAnimated(view: View, timeInMillis: Long = 300L) {
        view.animate().cancel()
        if (view.visibility != View.VISIBLE || timeInMillis <= 0L) {
            view.visibility = View.GONE
            return
        }
        view.animate().alpha(0f).setDuration(timeInMillis).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }
    }
}
