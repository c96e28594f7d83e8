/*
 * When the dialog is shown, its content view springs up from below. If the base dialog is set to
 * attach to the activity, its overlay view is also moved into the activity's decor view.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import c1.b_2
import c1.d_2
import com.galdenix.common.ui.dialog.BaseDialog

class DialogShowAnimator(
    val baseDialog: BaseDialog,
    val dialog: Dialog
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        with(baseDialog) {
            // The listener's own dialog, not the fragment's dialog property
            val decorView = this@DialogShowAnimator.dialog.window?.decorView ?: return
            val contentView = decorView as ViewGroup
            val dialogView = contentView.getChildAt(0)
            // Spring the dialog content in from below the container's height
            val springAnimator = d_2(dialogView, b_2.m, 0f).apply {
                t.b(200f)
                t.a(0.7f)
                f(contentView.height.toFloat())
                i()
            }
            if (attachToActivity.value == true) {
                // The overlay is detached from its current parent first, because a view can have
                // only one parent and addView would otherwise throw.
                val parent = overlayView().parent as? ViewGroup
                parent?.removeView(overlayView())
                (activity?.window?.decorView as ViewGroup?)?.addView(overlayView())
            }
        }
    }
}
