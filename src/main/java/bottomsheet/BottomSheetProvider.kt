package bottomsheet

import android.app.Activity
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Shows a short explanation in a bottom sheet over a screen. */
class BottomSheetProvider {

    /** Shows [messageRes] over [activity]; nothing while the screen has no activity. */
    fun show(activity: Activity?, @StringRes messageRes: Int) {
        activity ?: return
        val padding = (activity.resources.displayMetrics.density * 24).toInt()
        val text = TextView(activity).apply {
            setText(messageRes)
            setPadding(padding, padding, padding, padding)
        }
        BottomSheetDialog(activity).apply { setContentView(text) }.show()
    }

    /** Shows the layout [layoutRes] over [activity]. */
    fun showBottomSheet(activity: Activity?, @LayoutRes layoutRes: Int) {
        activity ?: return
        BottomSheetDialog(activity).apply { setContentView(layoutRes) }.show()
    }

    /** Shows the text [message] over [activity]. */
    fun show(activity: Activity?, message: String) {
        activity ?: return
        val padding = (activity.resources.displayMetrics.density * 24).toInt()
        show(activity, TextView(activity).apply {
            text = message
            setPadding(padding, padding, padding, padding)
        })
    }

    /** Shows [view] over [activity]. */
    fun show(activity: Activity?, view: android.view.View) {
        activity ?: return
        BottomSheetDialog(activity).apply { setContentView(view) }.show()
    }
}
