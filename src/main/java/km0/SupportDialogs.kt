package km0

import android.content.Context
import androidx.fragment.app.FragmentManager
import i30.ContactSupportDialog

/** The dialogs that put the user in touch with the partner's support. */
object SupportDialogs {

    private const val TAG = "SupportDialogs"

    /** Offers to call (or write to) the partner's support, over [context]'s screen. */
    @JvmStatic
    fun show(context: Context, fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(TAG) != null || fragmentManager.isStateSaved) return
        ContactSupportDialog.newInstance(context.javaClass.simpleName).show(fragmentManager, TAG)
    }
}
